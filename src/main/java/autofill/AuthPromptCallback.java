package autofill;

import androidx.biometric.BiometricPrompt;

import com.cylenia.pearlpass.PearlPassAuthActivity;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppDisplayName;

import kotlin.jvm.functions.Function1;

/**
 * The auth activity's BiometricPrompt callback. Kind 0: payload is the entry id, filled on success;
 * any error ends the request. Kind 1: payload is the unlock callback of the legacy fingerprint
 * unlock, where the prompt carries no key: a success still needs the master password to open the
 * vault, "Use master password" asks for it, a cancel answers false and other errors fall back to
 * the master password.
 */
public final class AuthPromptCallback extends BiometricPrompt.AuthenticationCallback {
    public final PearlPassAuthActivity activity;
    public final Object payload;
    public final int kind;

    public AuthPromptCallback(PearlPassAuthActivity activity, Object payload, int kind) {
        this.activity = activity;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        if (kind == 0) {
            activity.finishCancelled();
            return;
        }
        Function1 onResult = (Function1) payload;
        // 5 is ERROR_CANCELED and 10 ERROR_USER_CANCELED; 13 (the negative button) and every other
        // error go to the master password.
        if (errorCode == 5 || errorCode == 10) {
            onResult.invoke(Boolean.FALSE);
        } else {
            activity.showMasterPasswordDialog(null, onResult);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        if (kind == 0) {
            activity.fillEntry((String) payload);
            return;
        }
        activity.showMasterPasswordDialog("Your fingerprint worked, but " + AppDisplayName.of(activity) + " needs your master password this time.",
                (Function1) payload);
    }
}
