// Stand-in for androidx.preference's Preference (an AAR): only its context.
package androidx.preference;

import android.content.Context;

public class Preference {
    private final Context mContext;

    public Preference(Context context) {
        this.mContext = context;
    }

    /** The context this preference was created with. */
    public Context getContext() {
        return mContext;
    }

    /** androidx.preference's Preference.SummaryProvider. */
    public interface SummaryProvider {
        CharSequence provideSummary(Preference preference);
    }
}
