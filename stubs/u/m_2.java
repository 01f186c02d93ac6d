// Stand-in for androidx.biometric.BiometricPrompt.AuthenticationResult under its obfuscated name u.m_2: carries the crypto object.
package u;

public final class m_2 {
    public final Object cryptoObject;

    public m_2(Object cryptoObject) {
        this.cryptoObject = cryptoObject;
    }
}
