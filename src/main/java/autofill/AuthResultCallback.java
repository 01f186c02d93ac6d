package autofill;

import androidx.fragment.app.D_2;

import com.cylenia.pearlpass.PearlPassAuthActivity;

/**
 * The auth activity's BiometricPrompt callback. Kind 0: payload is the entry id to fill; kind 1:
 * payload is the unlock callback of the legacy fingerprint unlock. Placeholder: what success and
 * errors do comes with the auth-activity issue; until then the prompt's results are not handled.
 */
public final class AuthResultCallback extends D_2 {
    public final PearlPassAuthActivity activity;
    public final Object payload;
    public final int kind;

    public AuthResultCallback(PearlPassAuthActivity activity, Object payload, int kind) {
        this.activity = activity;
        this.payload = payload;
        this.kind = kind;
    }
}
