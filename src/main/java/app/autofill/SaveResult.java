/*
 * Outcomes of VaultStore.saveEntry; in the save flow, LOCKED and FAILED fall through to saving the
 * card.
 */
package app.autofill;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveResult {
    INSERTED,
    UPDATED,
    UNCHANGED,
    LOCKED,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
