// Stand-in for kotlin.enums' EnumEntriesList under the name enums.ArrayEntryList: an enum's values() array as a read-only list.
package enums;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("rawtypes")
public final class ArrayEntryList extends AbstractList implements EntryList, RandomAccess, Serializable {
    private final Enum[] entries;

    public ArrayEntryList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
