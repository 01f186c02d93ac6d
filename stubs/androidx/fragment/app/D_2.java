// Stand-in for androidx.biometric.BiometricPrompt.AuthenticationCallback under its obfuscated name D_2: c = onAuthenticationError, e = onAuthenticationSucceeded.
package androidx.fragment.app;

public abstract class D_2 {
    public void c(int errorCode, CharSequence errString) {
    }

    public void e(u.m_2 result) {
    }
}
