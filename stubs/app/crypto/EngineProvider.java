// Stand-in for Tink's EngineWrapper: gets a JCE engine of one kind for an algorithm from a provider.
package app.crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface EngineProvider {
    Object create(String algorithm, Provider provider) throws GeneralSecurityException;
}
