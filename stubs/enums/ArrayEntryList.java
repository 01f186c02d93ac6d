// Stand-in for kotlin.enums' EnumEntriesList under the name enums.ArrayEntryList: SaveResult builds one from values() and never reads it.
package enums;

public final class ArrayEntryList implements EntryList {
    public ArrayEntryList(Enum[] entries) {
    }
}
