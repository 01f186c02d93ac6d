// Stand-in for kotlin.ranges.IntRange (IntProgression) under its obfuscated name n5.c_2: first is X, last is Y. Hands on to kotlin-stdlib.
package n5;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class c_2 {
    /** The first element. */
    public final int X;
    /** The last element. */
    public final int Y;

    private final IntProgression progression;

    /** A progression from first towards last by step; step 1 is an IntRange. */
    public c_2(int first, int last, int step) {
        this.progression = step == 1 ? new IntRange(first, last) : IntProgression.Companion.fromClosedRange(first, last, step);
        this.X = progression.getFirst();
        this.Y = progression.getLast();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && progression.equals(((c_2) other).progression);
    }

    @Override
    public int hashCode() {
        return progression.hashCode();
    }

    @Override
    public String toString() {
        return progression.toString();
    }
}
