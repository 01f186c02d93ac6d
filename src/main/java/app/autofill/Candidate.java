/*
 * Value object that pairs a string with an IntRange and an integer penalty; equality and hashing
 * use all three fields.
 */
package app.autofill;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class Candidate {
    public final String value;
    public final IntRange range;
    public final int penalty;

    public Candidate(String value, IntRange range, int penalty) {
        // A null value or range throws at once, so hashCode can call value.hashCode() and
        // range.hashCode() without null checks.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(range, "range");
        this.value = value;
        this.range = range;
        this.penalty = penalty;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Candidate)) {
            return false;
        }
        Candidate other = (Candidate) object;
        return Intrinsics.areEqual(this.value, other.value) && Intrinsics.areEqual(this.range, other.range) && this.penalty == other.penalty;
    }

    public int hashCode() {
        // Hash is (value.hash * 31 + range.hash) * 31 + penalty's hash, built from the same three
        // fields that equals compares.
        return Integer.hashCode(this.penalty) + ((this.range.hashCode() + (this.value.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "Candidate(value=" + this.value + ", range=" + this.range + ", penalty=" + this.penalty + ")";
    }
}
