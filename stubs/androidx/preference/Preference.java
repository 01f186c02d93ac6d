// Stand-in for androidx.preference's Preference (an AAR): only its context, held in the obfuscated field X.
package androidx.preference;

import android.content.Context;

public class Preference {
    /** The preference's context (getContext()). */
    public final Context X;

    public Preference(Context context) {
        this.X = context;
    }
}
