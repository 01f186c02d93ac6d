// Stand-in for kotlin.collections' CollectionsKt__CollectionsJVMKt under its obfuscated name U4.n_2: a = build (of a ListBuilder), d = listOf(element).
package U4;

import java.util.List;

public final class n_2 {
    private n_2() {
    }

    /** buildList's last step: the builder, now read-only. */
    public static V4.c_2 a(V4.c_2 builder) {
        return builder.build();
    }

    /** listOf(element). */
    public static List d(Object element) {
        return collections.CollectionUtils.listOf(element);
    }
}
