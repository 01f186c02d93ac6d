package app.keystore;

import android.content.Context;
import android.content.SharedPreferences;

/** The keystore helper's preferences: the file "perli_bio_keystore" that the auth activity reads. */
public final class KeystorePrefs {
    public final SharedPreferences prefs;

    public KeystorePrefs(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("perli_bio_keystore", 0);
    }

    /** Removes the key at once. */
    public final void remove(String key) {
        prefs.edit().remove(key).commit();
    }
}
