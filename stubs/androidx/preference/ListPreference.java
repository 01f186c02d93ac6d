// Stand-in for androidx.preference's ListPreference: its entries, their values and the chosen value.
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;

public class ListPreference extends Preference {
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String value;

    public ListPreference(Context context) {
        super(context);
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The entry shown for the chosen value, or null when no value or entry matches. */
    public CharSequence getEntry() {
        if (value != null && entryValues != null && entries != null) {
            for (int i = entryValues.length - 1; i >= 0; i--) {
                if (TextUtils.equals(entryValues[i], value)) {
                    return entries[i];
                }
            }
        }
        return null;
    }
}
