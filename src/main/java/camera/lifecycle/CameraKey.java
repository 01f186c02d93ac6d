/*
 * An immutable key that pairs a lifecycle owner's hash with a camera identifier. Equality, hashing
 * and the text form are all built from both fields.
 */
package camera.lifecycle;

public final class CameraKey {
    public final int lifecycleOwnerHash;
    public final androidx.camera.core.CameraIdentifier cameraIdentifier;

    public CameraKey(int lifecycleOwnerHash, androidx.camera.core.CameraIdentifier cameraIdentifier) {
        this.lifecycleOwnerHash = lifecycleOwnerHash;
        // A null identifier fails here, so equals and hashCode can dereference it without checks.
        if (cameraIdentifier == null) {
            throw new NullPointerException("Null cameraIdentifier");
        }
        this.cameraIdentifier = cameraIdentifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraKey)) {
            return false;
        }
        CameraKey other = (CameraKey) obj;
        return this.lifecycleOwnerHash == other.lifecycleOwnerHash && this.cameraIdentifier.equals(other.cameraIdentifier);
    }

    @Override
    public final int hashCode() {
        // Mixes the owner hash with the fixed multiplier and XORs in the identifier hash, so keys
        // that are equal always hash equally.
        return ((this.lifecycleOwnerHash ^ 1000003) * 1000003) ^ this.cameraIdentifier.hashCode();
    }

    @Override
    public final String toString() {
        return "Key{lifecycleOwnerHash=" + this.lifecycleOwnerHash + ", cameraIdentifier=" + this.cameraIdentifier + "}";
    }
}
