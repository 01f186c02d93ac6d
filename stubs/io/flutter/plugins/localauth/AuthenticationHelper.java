// Stand-in for local_auth_android's AuthenticationHelper: the prompt info it shows again on resume.
package io.flutter.plugins.localauth;

import androidx.biometric.BiometricPrompt;

public class AuthenticationHelper {
    public BiometricPrompt.PromptInfo promptInfo;
}
