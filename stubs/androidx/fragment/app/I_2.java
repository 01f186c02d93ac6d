// Stand-in for androidx.biometric.BiometricPrompt under its obfuscated name I_2: the sensor is a device, so this only keeps the
// prompt that was asked to authenticate and lets a caller report success or an error to its callback, on its executor.
package androidx.fragment.app;

import java.util.concurrent.Executor;

public class I_2 {
    /** The prompt most recently asked to authenticate; the caller that plays the user reports on it. */
    public static I_2 showing;

    public final Executor executor;
    public final D_2 callback;
    private Object cryptoObject;

    public I_2(FragmentActivity activity, Executor executor, D_2 callback) {
        this.executor = executor;
        this.callback = callback;
    }

    /**
     * authenticate(PromptInfo, CryptoObject): the prompt info is what prompt.PromptSpec.build(),
     * u.n_2.a() or the local_auth plugin hands in; the crypto object may be null.
     */
    public void a(Object promptInfo, Object cryptoObject) {
        if (promptInfo == null) {
            throw new IllegalArgumentException("PromptInfo cannot be null.");
        }
        this.cryptoObject = cryptoObject;
        showing = this;
    }

    /** The user authenticated: onAuthenticationSucceeded with the crypto object given to a(). */
    public void reportSuccess() {
        executor.execute(() -> callback.e(new u.m_2(cryptoObject)));
    }

    /** The prompt ended with an error (cancel, lockout, negative button, ...). */
    public void reportError(int errorCode, CharSequence errString) {
        executor.execute(() -> callback.c(errorCode, errString));
    }
}
