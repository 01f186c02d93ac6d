// Stand-in for androidx.core.math.MathUtils under its obfuscated name d3.f_2 (clamp).
package d3;

public final class f_2 {
    private f_2() {
    }

    /** clamp: value limited to [min, max]. */
    public static int a(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
