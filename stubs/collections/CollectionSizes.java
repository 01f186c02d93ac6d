// Stand-in for kotlin.collections' collectionSizeOrDefault(iterable, 10) under the name collections.CollectionSizes (CallbackDispatcher); hands on to collections.CollectionSizer.
package collections;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return CollectionSizer.sizeOrDefault(iterable);
    }
}
