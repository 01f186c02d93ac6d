/*
 * Value object for a detected code, with strong and payment flags and an optional domain; code
 * must be non-null and domain may be null.
 */
package app.autofill;

import hashing.ComboBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class DetectionResult {
    public final String code;
    public final boolean strong;
    public final String domain;
    public final boolean payment;

    /**
     * The arguments come in a different order from the fields: both flags first, then code, then
     * domain.
     */
    public DetectionResult(boolean strong, boolean payment, String code, String domain) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.strong = strong;
        this.domain = domain;
        this.payment = payment;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DetectionResult)) {
            return false;
        }
        DetectionResult detection = (DetectionResult) object;
        return Intrinsics.areEqual(this.code, detection.code) && this.strong == detection.strong && Intrinsics.areEqual(this.domain, detection.domain) && this.payment == detection.payment;
    }

    public int hashCode() {
        // A null domain adds 0 to the hash, which agrees with equals, where Intrinsics.areEqual
        // treats two null domains as equal.
        int partial = (ComboBuilders.mixBoolean(this.code.hashCode() * 31, 31, this.strong) + (this.domain == null ? 0 : this.domain.hashCode())) * 31;
        return Boolean.hashCode(this.payment) + partial;
    }

    public String toString() {
        return "Detection(code=" + this.code + ", strong=" + this.strong + ", domain=" + this.domain + ", payment=" + this.payment + ")";
    }
}
