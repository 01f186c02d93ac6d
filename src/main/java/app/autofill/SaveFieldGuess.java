/*
 * Value object pairing a guessed field value with the CredentialSource it came from, with equality
 * over both parts.
 */
package app.autofill;

import kotlin.jvm.internal.Intrinsics;

public final class SaveFieldGuess {
    /**
     * Shared placeholder for no guess: source NONE and an empty value.
     */
    public static final SaveFieldGuess EMPTY = new SaveFieldGuess(CredentialSource.NONE, "");
    public final CredentialSource source;
    public final String value;

    public SaveFieldGuess(CredentialSource source, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(source, "source");
        this.value = value;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveFieldGuess)) {
            return false;
        }
        SaveFieldGuess other = (SaveFieldGuess) obj;
        return Intrinsics.areEqual(this.value, other.value) && this.source == other.source;
    }

    @Override
    public final int hashCode() {
        // Value hash times 31 plus the source's hash, matching equals, which compares both fields.
        return this.source.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SaveFieldGuess(value=" + this.value + ", source=" + this.source + ")";
    }
}
