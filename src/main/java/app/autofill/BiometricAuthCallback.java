package app.autofill;

/**
 * onAuthenticationError drops its error code and text and reports only FALSE. onAuthenticationSucceeded reports TRUE.
 */
public final class BiometricAuthCallback extends androidx.biometric.BiometricPrompt.AuthenticationCallback {
    public final UnlockCallback callback;

    public BiometricAuthCallback(UnlockCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
        callback.invoke(Boolean.TRUE);
    }
}
