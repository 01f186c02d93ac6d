/*
 * Holds two nullable values and compares, hashes and prints them by content.
 */
package app.pool;

import java.util.Objects;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof ObjectPair)) {
            return false;
        }
        ObjectPair pair = (ObjectPair) o;
        // Two pairs are equal only when both positions match in order, with null equal only to
        // null.
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second,
                this.second);
    }

    public final int hashCode() {
        int firstHash;
        int secondHash = 0;
        if (this.first == null) {
            firstHash = 0;
        } else {
            firstHash = this.first.hashCode();
        }
        if (this.second != null) {
            secondHash = this.second.hashCode();
        }
        // XOR makes swapped pairs collide: (a, b) and (b, a) get the same hash, and a pair of two
        // equal values hashes to 0.
        return firstHash ^ secondHash;
    }

    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
