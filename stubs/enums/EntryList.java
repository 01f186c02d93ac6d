// Stand-in for kotlin.enums.EnumEntries under the name enums.EntryList: the read-only list of an enum's constants.
package enums;

import java.util.List;

public interface EntryList extends List {
}
