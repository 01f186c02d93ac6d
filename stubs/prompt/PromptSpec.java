// Stand-in for androidx.biometric.BiometricPrompt.PromptInfo(.Builder) under the name prompt.PromptSpec; build() gives the prompt info.
package prompt;

public final class PromptSpec {
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence negativeText;
    public int authenticators;

    public PromptSpec build() {
        return this;
    }
}
