// Stand-in for local_auth_android's AuthenticationHelper: the prompt info it shows again on resume.
package app.biometric;

import app.prompt.BiometricPromptInfo;

public class BiometricAuthPlugin {
    public BiometricPromptInfo promptInfo;
}
