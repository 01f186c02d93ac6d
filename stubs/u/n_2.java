// Stand-in for androidx.biometric.BiometricPrompt.PromptInfo.Builder under its obfuscated name u.n_2: a = title, b = subtitle,
// f = allowed authenticators, a() = build (the same PromptInfo as prompt.PromptSpec builds).
package u;

import prompt.PromptSpec;

public final class n_2 {
    public CharSequence a;
    public CharSequence b;
    public int f;

    public PromptSpec a() {
        PromptSpec spec = new PromptSpec();
        spec.title = a;
        spec.subtitle = b;
        spec.authenticators = f;
        return spec.build();
    }
}
