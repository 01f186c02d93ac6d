// Stand-in for local_auth_android's AuthenticationHelper: the prompt info it shows again on resume.
package app.biometric;

import androidx.biometric.BiometricPrompt;

public class BiometricAuthPlugin {
    public BiometricPrompt.PromptInfo promptInfo;
}
