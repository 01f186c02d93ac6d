/*
 * Value object for four key-derivation settings: memoryKiB, iterations, parallelism and
 * hashLength, with equality and hashing over all four.
 */
package app.autofill;

import hashing.ComboBuilders;

public final class KdfParams {
    public final int hashLength;
    public final int iterations;

    public final int memoryKiB;
    public final int parallelism;

    /**
     * The parameter order (memoryKiB, iterations, parallelism, hashLength) differs from the field
     * declaration order; callers must follow the parameter order.
     */
    public KdfParams(int memoryKiB, int iterations, int parallelism, int hashLength) {
        this.memoryKiB = memoryKiB;
        this.iterations = iterations;
        this.parallelism = parallelism;
        this.hashLength = hashLength;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KdfParams)) {
            return false;
        }
        KdfParams kdf = (KdfParams) object;
        return this.memoryKiB == kdf.memoryKiB && this.iterations == kdf.iterations && this.parallelism == kdf.parallelism && this.hashLength == kdf.hashLength;
    }

    public int hashCode() {
        // Folds memoryKiB, iterations, parallelism and hashLength in that order through
        // ComboBuilders.mixInt with 31, the same four fields equals compares.
        return Integer.hashCode(this.hashLength) + ComboBuilders.mixInt(this.parallelism, ComboBuilders.mixInt(this.iterations, Integer.hashCode(this.memoryKiB) * 31, 31), 31);
    }

    public String toString() {
        return "KdfParams(memoryKiB=" + this.memoryKiB + ", iterations=" + this.iterations + ", parallelism=" + this.parallelism + ", hashLength=" + this.hashLength + ")";
    }
}
