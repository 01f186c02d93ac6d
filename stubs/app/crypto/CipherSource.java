// Stand-in for Tink's EngineFactory policy: creates a JCE engine (Cipher, Mac, ...) for an algorithm.
package app.crypto;

import java.security.GeneralSecurityException;

public interface CipherSource {
    Object createCipher(String algorithm) throws GeneralSecurityException;
}
