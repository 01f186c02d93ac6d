// Stand-in for androidx.biometric.BiometricPrompt: the sensor is a device, so this only keeps the prompt that was asked to
// authenticate and lets a caller report success or an error to its callback, on its executor.
package androidx.biometric;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

public class BiometricPrompt {
    /** The prompt most recently asked to authenticate; the caller that plays the user reports on it. */
    public static BiometricPrompt showing;

    public final Executor executor;
    public final AuthenticationCallback callback;
    private CryptoObject cryptoObject;

    /**
     * The activity is ignored here, unlike androidx, which uses it to host the prompt's fragment.
     */
    public BiometricPrompt(FragmentActivity activity, Executor executor, AuthenticationCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    /** Shows the prompt without a crypto object. */
    public void authenticate(PromptInfo info) {
        if (info == null) {
            throw new IllegalArgumentException("PromptInfo cannot be null.");
        }
        authenticateInternal(info, null);
    }

    /** Shows the prompt for a crypto object, which a success hands back. */
    public void authenticate(PromptInfo info, CryptoObject crypto) {
        if (info == null) {
            throw new IllegalArgumentException("PromptInfo cannot be null.");
        }
        if (crypto == null) {
            throw new IllegalArgumentException("CryptoObject cannot be null.");
        }
        authenticateInternal(info, crypto);
    }

    /**
     * Only records the crypto object and this prompt. Nothing is shown, unlike androidx, which
     * displays the system prompt.
     */
    private void authenticateInternal(PromptInfo info, CryptoObject crypto) {
        this.cryptoObject = crypto;
        showing = this;
    }

    /** The user authenticated: onAuthenticationSucceeded with the crypto object given to authenticate. */
    public void reportSuccess() {
        // The authentication type is fixed at 2, androidx's AUTHENTICATION_RESULT_TYPE_BIOMETRIC,
        // whereas the library reports the type actually used.
        executor.execute(() -> callback.onAuthenticationSucceeded(new AuthenticationResult(cryptoObject, 2)));
    }

    /** The prompt ended with an error (cancel, lockout, negative button, ...). */
    public void reportError(int errorCode, CharSequence errString) {
        executor.execute(() -> callback.onAuthenticationError(errorCode, errString));
    }

    public abstract static class AuthenticationCallback {
        public void onAuthenticationError(int errorCode, CharSequence errString) {
        }

        public void onAuthenticationSucceeded(AuthenticationResult result) {
        }

        public void onAuthenticationFailed() {
        }
    }

    public static class AuthenticationResult {
        private final CryptoObject cryptoObject;
        private final int authenticationType;

        AuthenticationResult(CryptoObject cryptoObject, int authenticationType) {
            this.cryptoObject = cryptoObject;
            this.authenticationType = authenticationType;
        }

        public CryptoObject getCryptoObject() {
            return cryptoObject;
        }

        public int getAuthenticationType() {
            return authenticationType;
        }
    }

    public static class CryptoObject {
        private final Cipher cipher;

        public CryptoObject(Cipher cipher) {
            this.cipher = cipher;
        }

        public Cipher getCipher() {
            return cipher;
        }
    }

    public static class PromptInfo {
        private final CharSequence title;
        private final CharSequence subtitle;
        private final CharSequence negativeButtonText;
        private final int allowedAuthenticators;

        PromptInfo(CharSequence title, CharSequence subtitle, CharSequence negativeButtonText, int allowedAuthenticators) {
            this.title = title;
            this.subtitle = subtitle;
            this.negativeButtonText = negativeButtonText;
            this.allowedAuthenticators = allowedAuthenticators;
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getSubtitle() {
            return subtitle;
        }

        public CharSequence getNegativeButtonText() {
            return negativeButtonText;
        }

        public int getAllowedAuthenticators() {
            return allowedAuthenticators;
        }

        public static class Builder {
            private CharSequence title;
            private CharSequence subtitle;
            private CharSequence negativeButtonText;
            private int allowedAuthenticators;

            public Builder setTitle(CharSequence title) {
                this.title = title;
                return this;
            }

            public Builder setSubtitle(CharSequence subtitle) {
                this.subtitle = subtitle;
                return this;
            }

            public Builder setNegativeButtonText(CharSequence negativeButtonText) {
                this.negativeButtonText = negativeButtonText;
                return this;
            }

            public Builder setAllowedAuthenticators(int allowedAuthenticators) {
                this.allowedAuthenticators = allowedAuthenticators;
                return this;
            }

            /**
             * No checks are made here. androidx's build() throws IllegalArgumentException when the
             * title is empty, or when device credential is not allowed and the negative button
             * text is empty.
             */
            public PromptInfo build() {
                return new PromptInfo(title, subtitle, negativeButtonText, allowedAuthenticators);
            }
        }
    }
}
