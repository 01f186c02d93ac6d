// Stand-in for kotlin.collections' collectionSizeOrDefault(iterable, 10) under the name collections.CollectionSizes (CallbackDispatcher); its sizeOrDefault is collections.CollectionSizer's.
package collections;

public final class CollectionSizes extends CollectionSizer {
    private CollectionSizes() {
    }
}
