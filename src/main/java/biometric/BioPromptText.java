package biometric;

/** The texts of a biometric prompt: title, subtitle and the negative button. */
public final class BioPromptText {
    public final String title;
    public final String subtitle;
    public final String negativeText;

    public BioPromptText(String title, String subtitle, String negativeText) {
        this.title = title;
        this.subtitle = subtitle;
        this.negativeText = negativeText;
    }
}
