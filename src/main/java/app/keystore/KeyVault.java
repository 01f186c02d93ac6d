package app.keystore;

import android.content.Context;
import android.util.Log;

import java.security.KeyStore;

/** The keystore helper: its preferences (store) and the invalidation of a wrapped key. */
public final class KeyVault {
    public final KeystorePrefs store;

    public KeyVault(Context context) {
        this.store = new KeystorePrefs(context);
    }

    /**
     * The key under alias can no longer unwrap its blob: the keystore key and alias + ".blob" go,
     * and alias + ".invalidated" is stored as a String, as the auth activity reads it.
     */
    public final void invalidate(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(alias);
        } catch (Exception e) {
            Log.w("PearlPassKeystore", "delete key failed: " + e.getClass().getSimpleName());
        }
        store.prefs.edit().remove(alias + ".blob").putString(alias + ".invalidated", "1").commit();
    }
}
