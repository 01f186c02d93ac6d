// Stand-in for kotlin.collections' CollectionsKt__IterablesKt under its obfuscated name U4.o_2: i = collectionSizeOrDefault(iterable, 10).
package U4;

public final class o_2 {
    private o_2() {
    }

    public static int i(Iterable iterable) {
        return collections.CollectionSizer.sizeOrDefault(iterable);
    }
}
