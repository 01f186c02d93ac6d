// Stand-in for kotlin.enums.EnumEntries under the name enums.EntryList: the type of an enum's $ENTRIES, which nothing reads.
package enums;

public interface EntryList {
}
