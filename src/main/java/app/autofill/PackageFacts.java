/*
 * Holds the facts readPackageFacts gathers about a package and compares them by value: equals
 * checks all four fields, and hashCode mixes the same four.
 */
package app.autofill;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Facts about an installed package, read off PackageManager.
 */

public final class PackageFacts {
    public final boolean isSystem;
    /**
     * The installing package name, or null when it could not be read.
     */
    public final String installer;
    /**
     * True only when PackageManager reported a signature match with the calling app.
     */
    public final boolean sameSignerAsUs;
    /**
     * Strings built from the SHA-256 digest of each signing certificate; empty when no signing
     * info was available.
     */
    public final Set certSha256;

    public PackageFacts(boolean isSystem, String installer, boolean sameSignerAsUs, Set certSha256) {
        this.isSystem = isSystem;
        this.installer = installer;
        this.sameSignerAsUs = sameSignerAsUs;
        this.certSha256 = certSha256;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageFacts)) {
            return false;
        }
        PackageFacts other = (PackageFacts) obj;
        if (this.isSystem != other.isSystem) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installer, other.installer)) {
            return false;
        }
        if (this.sameSignerAsUs != other.sameSignerAsUs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.certSha256, other.certSha256)) {
            return false;
        }
        return true;
    }

    /**
     * A null installer adds 0, but certSha256 must be non-null here because its hashCode is called
     * directly.
     */
    public int hashCode() {
        int i = Boolean.hashCode(this.isSystem) * 31;
        String str = this.installer;
        return this.certSha256.hashCode() +
                hashing.ComboBuilders.mixBoolean((i + (str == null ? 0 : str.hashCode())) * 31, 31, this.sameSignerAsUs);
    }

    public String toString() {
        return "PackageFacts(isSystem=" + this.isSystem + ", installer=" + this.installer + ", sameSignerAsUs=" + this.sameSignerAsUs + ", certSha256=" + this.certSha256 + ")";
    }
}
