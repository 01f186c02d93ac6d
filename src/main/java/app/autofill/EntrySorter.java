/*
 * Comparator over VaultEntry objects whose behaviour is picked by type: 0 sorts titles
 * case-insensitively, and any other value puts favourites first.
 */
package app.autofill;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

public final class EntrySorter implements Comparator {
    public final int type;

    public EntrySorter(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object p0, Object p1) {
        int result;
        switch (type) {
            case 0:
                // Case-insensitive by title
                String firstTitle = ((VaultEntry) p0).title;
                // Lowercasing with Locale.ROOT keeps the order the same whatever the device
                // language.
                Locale locale = Locale.ROOT;
                String first = firstTitle.toLowerCase(locale);
                String second = ((VaultEntry) p1).title.toLowerCase(locale);
                result = ComparisonsKt.compareValues(first, second);
                break;
            // The arguments are swapped so that true, which compares above false, sorts first.
            default:
                // Favourites first
                result = ComparisonsKt.compareValues(((VaultEntry) p1).favorite, ((VaultEntry) p0).favorite);
        }
        return result;
    }
}
