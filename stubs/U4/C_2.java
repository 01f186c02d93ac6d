// Stand-in for kotlin.collections' SetsKt__SetsJVMKt under its obfuscated name U4.C_2: c = setOf(element); hands on to kotlin-stdlib.
package U4;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class C_2 {
    private C_2() {
    }

    /** An immutable set of the one element. */
    public static Set c(Object element) {
        return SetsKt.setOf(element);
    }
}
