package app.autofill;

import enums.ArrayEntryList;
import enums.EntryList;

/**
 * Only INSERTED, UPDATED and UNCHANGED produce a login message; the rest count as not saved.
 */
public enum SaveResult {
    INSERTED,
    UPDATED,
    UNCHANGED,
    LOCKED,
    FAILED;

    private static final EntryList $ENTRIES = new ArrayEntryList(values());
}
