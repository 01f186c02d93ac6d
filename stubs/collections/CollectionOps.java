// Stand-in for kotlin.collections.CollectionsKt under the name collections.CollectionOps (joinToString, last; Identity, PublicSuffixes); its members are collections.ListUtils2's.
package collections;

public final class CollectionOps extends ListUtils2 {
    private CollectionOps() {
    }
}
