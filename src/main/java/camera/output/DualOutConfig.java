/*
 * Pairs the OutConfig for the primary camera with the one for the secondary camera, and compares,
 * hashes and prints them as one value whose field order matters.
 */
package camera.output;

import androidx.camera.core.processing.SurfaceProcessorNode.OutConfig;

/** Output config containing the primary and secondary camera's outputs. */
public final class DualOutConfig {

    /** Out config for the primary camera. */
    public final OutConfig primaryOutConfig;

    /** Out config for the secondary camera. */
    public final OutConfig secondaryOutConfig;

    /**
     * Unlike DualInputConfig, neither argument is checked for null here.
     */
    public DualOutConfig(OutConfig primaryOutConfig, OutConfig secondaryOutConfig) {
        this.primaryOutConfig = primaryOutConfig;
        this.secondaryOutConfig = secondaryOutConfig;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DualOutConfig) {
            DualOutConfig other = (DualOutConfig) o;
            if (primaryOutConfig.equals(other.primaryOutConfig)
                    && secondaryOutConfig.equals(other.secondaryOutConfig)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The primary hash is mixed by XOR and multiplication with 1000003 before the secondary is
        // XORed in, so swapping the two configs usually gives a different hash.
        int hash = (primaryOutConfig.hashCode() ^ 1000003) * 1000003;
        return secondaryOutConfig.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        return "DualOutConfig{primaryOutConfig=" + primaryOutConfig
                + ", secondaryOutConfig=" + secondaryOutConfig + "}";
    }
}
