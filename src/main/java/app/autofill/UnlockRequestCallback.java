/*
 * Decides what follows an unlock attempt that reports a Boolean: false cancels the activity, and
 * true opens the login picker either directly or after a second confirmation. The second
 * confirmation happens only when `requireAuth` is false and the per-fill setting is true or
 * unreadable. It uses a biometric prompt when the device reports success for strong biometrics or
 * device credential, and the master password dialog otherwise. Both routes report to an
 * `UnlockCallback` of kind 0.
 */
package app.autofill;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricManager.Authenticators;
import androidx.biometric.BiometricPrompt;

import com.google.android.gms.internal.mlkit_vision_face_bundled.AppDisplayName;
import com.cylenia.pearlpass.PearlPassAuthActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnlockRequestCallback implements Function1 {
    public final PearlPassAuthActivity activity;
    public final boolean requireAuth;

    public UnlockRequestCallback(PearlPassAuthActivity activity, boolean requireAuth) {
        this.activity = activity;
        this.requireAuth = requireAuth;
    }

    @Override
    public final Object invoke(Object obj) {
        PearlPassAuthActivity activity = this.activity;
        boolean unlocked = (Boolean) obj;
        if (!unlocked) {
            activity.finishCancelled();
        } else if (requireAuth) {
            activity.showLoginPicker();
        } else {
            boolean authPerFill = true;
            try {
                // The key carries the "flutter." prefix used by Flutter's shared_preferences
                // plugin. A missing key or a failed read leaves the default of true, so
                // confirmation is asked for.
                authPerFill = activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getBoolean("flutter.pearl_pass_require_auth_per_fill", true);
            } catch (Exception ignored) {
            }
            if (authPerFill) {
                UnlockCallback unlockCallback = new UnlockCallback(activity, 0);
                // the biometric prompt is only used when the same authenticators are available; otherwise the master password is asked
                boolean biometricReady = false;
                try {
                    int status = BiometricManager.from(activity).canAuthenticate(Authenticators.BIOMETRIC_STRONG | Authenticators.DEVICE_CREDENTIAL);
                    // 0 is `BiometricManager.BIOMETRIC_SUCCESS`. Any other status, or an
                    // exception, leads to the master password dialog.
                    if (status == 0) {
                        biometricReady = true;
                    }
                } catch (Exception e) {
                    biometricReady = false;
                }
                if (biometricReady) {
                    BiometricPrompt biometricPrompt = new BiometricPrompt(
                            activity, activity.getMainExecutor(), new BiometricAuthCallback(unlockCallback));
                    try {
                        BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
                        promptBuilder.setTitle(AppDisplayName.of(activity));
                        promptBuilder.setSubtitle("Confirm it's you to fill this login");
                        // Allowing device credential alongside biometrics matches the check above
                        // and means the prompt is built without a negative button.
                        promptBuilder.setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG | Authenticators.DEVICE_CREDENTIAL);
                        biometricPrompt.authenticate(promptBuilder.build());
                    } catch (Exception e) {
                        // If building or starting the prompt throws, the same master password
                        // dialog is shown, so the request still reaches a result.
                        activity.showMasterPasswordDialog("Confirm it's you to fill this login.", unlockCallback);
                    }
                } else {
                    activity.showMasterPasswordDialog("Confirm it's you to fill this login.", unlockCallback);
                }
            } else {
                activity.showLoginPicker();
            }
        }
        return Unit.INSTANCE;
    }
}
