package biometric;

/** Which keystore markers the preferences hold: a wrapped blob and/or the invalidated marker. */
public final class BioKeystoreStatus {
    public final boolean hasBlob;
    public final boolean invalidated;

    public BioKeystoreStatus(boolean hasBlob, boolean invalidated) {
        this.hasBlob = hasBlob;
        this.invalidated = invalidated;
    }
}
