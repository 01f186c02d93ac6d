/*
 * Holds a secret, an algorithm name, a digit count and a period as an immutable value. `equals`,
 * `hashCode` and `toString` all use the order secret, digits, period, algorithm, which differs
 * from the constructor's argument order.
 */
package app.autofill;

import kotlin.jvm.internal.Intrinsics;

public final class TotpParams {
    public final String algorithm;
    public final int digits;
    public final int period;
    public final String secret;

    public TotpParams(String secret, String algorithm, int digits, int period) {
        this.secret = secret;
        this.algorithm = algorithm;
        this.digits = digits;
        this.period = period;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TotpParams)) return false;
        TotpParams o = (TotpParams) other;
        if (!Intrinsics.areEqual(secret, o.secret)) return false;
        if (digits != o.digits) return false;
        if (period != o.period) return false;
        if (!Intrinsics.areEqual(algorithm, o.algorithm)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the secret's hash and folds in each later field with the 31 multiplier, in
        // the same order `equals` compares them.
        int h = secret.hashCode();
        h = h * 31 + digits;
        h = h * 31 + period;
        h = h * 31 + algorithm.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "TotpParams(secret=" + secret + ", digits=" + digits + ", period=" + period + ", algorithm=" + algorithm + ")";
    }
}
