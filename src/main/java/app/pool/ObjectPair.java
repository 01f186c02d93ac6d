package app.pool;

import java.util.Objects;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Members are compared with Objects.equals, so two null members count as equal.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof ObjectPair)) {
            return false;
        }
        ObjectPair pair = (ObjectPair) o;
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second,
                this.second);
    }

    /**
     * XOR of the member hashes, with null counted as 0. Swapped pairs hash alike, so (a, b) and
     * (b, a) collide.
     */
    public final int hashCode() {
        int hashCode;
        int i = 0;
        if (this.first == null) {
            hashCode = 0;
        } else {
            hashCode = this.first.hashCode();
        }
        if (this.second != null) {
            i = this.second.hashCode();
        }
        return hashCode ^ i;
    }

    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
