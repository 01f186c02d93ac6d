package biometric;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.functions.Function1;

/**
 * The prompt callback of the keystore flows (enrolment and unlock, BiometricKeystore): on success
 * the authenticated cipher goes to onCipher (app.autofill.AuthResultCallback kind 1 or 2); an
 * error goes to onError as an AuthResult.
 */
public final class KeystorePromptCallback extends BiometricPrompt.AuthenticationCallback {
    public final Function1 onCipher;
    public final Function1 onError;

    public KeystorePromptCallback(Function1 onCipher, Function1 onError) {
        this.onCipher = onCipher;
        this.onError = onError;
    }

    /**
     * A BiometricPrompt error code, or a BiometricManager status (they share their numbers), as an
     * AuthResult: 0 is OK.
     */
    public static AuthResult resultOf(int code) {
        switch (code) {
            case 0:
                return AuthResult.OK;
            case 5: // ERROR_CANCELED
            case 10: // ERROR_USER_CANCELED
                return AuthResult.CANCELLED;
            case 13: // ERROR_NEGATIVE_BUTTON
                return AuthResult.USE_PASSWORD;
            case 2: // ERROR_UNABLE_TO_PROCESS
            case 3: // ERROR_TIMEOUT
                return AuthResult.FAILED;
            case 7: // ERROR_LOCKOUT
            case 9: // ERROR_LOCKOUT_PERMANENT
                return AuthResult.LOCKED_OUT;
            case 1: // ERROR_HW_UNAVAILABLE: try again later
                return AuthResult.BUSY;
            case 12: // ERROR_HW_NOT_PRESENT
            case 15: // ERROR_SECURITY_UPDATE_REQUIRED
                return AuthResult.UNAVAILABLE;
            case 11: // ERROR_NO_BIOMETRICS
                return AuthResult.NOT_ENROLLED;
            default:
                return AuthResult.ERROR;
        }
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        onError.invoke(resultOf(errorCode));
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        onCipher.invoke(result.getCryptoObject().getCipher());
    }
}
