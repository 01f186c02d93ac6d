// Stand-in for kotlin.collections' listOf(vararg) under the name lists.ListUtils (PearlPassMethodHandler); its listOf is collections.CollectionFactory's.
package lists;

public final class ListUtils extends collections.CollectionFactory {
    private ListUtils() {
    }
}
