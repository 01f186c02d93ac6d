package Y;

import android.content.Context;
import android.content.SharedPreferences;

/** The keystore helper's preferences: the file "perli_bio_keystore" that the auth activity reads. */
public final class f_2 {
    public final SharedPreferences X;

    public f_2(Context context) {
        this.X = context.getApplicationContext().getSharedPreferences("perli_bio_keystore", 0);
    }

    /** Removes the key at once. */
    public final void z(String key) {
        X.edit().remove(key).commit();
    }
}
