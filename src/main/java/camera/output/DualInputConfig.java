/*
 * Holds the primary and secondary SurfaceEdge inputs together with a list of out configs as one
 * immutable-reference value. Equality, hashing and the string form all use these three fields in
 * the same order, so two configs with equal edges and equal lists behave as the same key.
 */
package camera.output;

import androidx.camera.core.processing.SurfaceEdge;

import java.util.ArrayList;

/**
 * Input config providing the primary and secondary surface edges together with the out configs.
 */
public final class DualInputConfig {

    /** The input surface edge for the primary camera. */
    public final SurfaceEdge primarySurfaceEdge;

    /** The input surface edge for the secondary camera. */
    public final SurfaceEdge secondarySurfaceEdge;

    /** The out configs. */
    public final ArrayList outConfigs;

    public DualInputConfig(
            SurfaceEdge primarySurfaceEdge,
            SurfaceEdge secondarySurfaceEdge,
            ArrayList outConfigs) {
        // Only the two edges are checked for null; outConfigs is stored as given, and the caller's
        // list is shared rather than copied.
        if (primarySurfaceEdge == null) {
            throw new NullPointerException("Null primarySurfaceEdge");
        }
        this.primarySurfaceEdge = primarySurfaceEdge;
        if (secondarySurfaceEdge == null) {
            throw new NullPointerException("Null secondarySurfaceEdge");
        }
        this.secondarySurfaceEdge = secondarySurfaceEdge;
        this.outConfigs = outConfigs;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Edges are compared position by position, so configs with primary and secondary swapped
        // are not equal.
        if (o instanceof DualInputConfig) {
            DualInputConfig other = (DualInputConfig) o;
            if (primarySurfaceEdge.equals(other.primarySurfaceEdge)
                    && secondarySurfaceEdge.equals(other.secondarySurfaceEdge)
                    && outConfigs.equals(other.outConfigs)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in order by XOR and multiplication with 1000003 in wrapping int
        // arithmetic, so the primary and secondary edges contribute differently and swapping them
        // usually changes the hash.
        int hash = ((primarySurfaceEdge.hashCode() ^ 1000003) * 1000003
                ^ secondarySurfaceEdge.hashCode()) * 1000003;
        return outConfigs.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        return "In{primarySurfaceEdge=" + primarySurfaceEdge
                + ", secondarySurfaceEdge=" + secondarySurfaceEdge
                + ", outConfigs=" + outConfigs + "}";
    }
}
