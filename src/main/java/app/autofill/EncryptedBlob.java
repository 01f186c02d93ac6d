/*
 * Holds a version number with a nonce and a ciphertext byte array.
 */
package app.autofill;


import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptedBlob {
    public final byte[] ciphertext;
    public final byte[] nonce;
    public final int version;

    /**
     * The arrays are stored as passed, not copied, so later writes by the caller show through.
     */
    public EncryptedBlob(int version, byte[] nonce, byte[] ciphertext) {
        this.version = version;
        this.nonce = nonce;
        this.ciphertext = ciphertext;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EncryptedBlob)) {
            return false;
        }
        EncryptedBlob vault = (EncryptedBlob) object;
        return this.version == vault.version && Intrinsics.areEqual(this.nonce, vault.nonce) && Intrinsics.areEqual(this.ciphertext, vault.ciphertext);
    }

    public int hashCode() {
        // Combines the version, then the nonce contents, then the ciphertext contents, each step
        // multiplied by 31.
        return Arrays.hashCode(this.ciphertext) + ((Arrays.hashCode(this.nonce) + (Integer.hashCode(this.version) * 31)) * 31);
    }

    public String toString() {
        // Prints every byte of both arrays as decimal lists through Arrays.toString.
        return "Blob(version=" + this.version + ", nonce=" + Arrays.toString(this.nonce) + ", ct=" + Arrays.toString(this.ciphertext) + ")";
    }
}
