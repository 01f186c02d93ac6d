// Stand-in for androidx.biometric's BiometricPrompt.PromptInfo as local_auth_android holds it.
package app.prompt;

public class BiometricPromptInfo {
}
