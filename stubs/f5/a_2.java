// Stand-in for R8's outline of a Kotlin data-class hashCode step under its obfuscated name f5.a_2: c = (acc + Boolean.hashCode(value)) * multiplier, as hashing.ComboBuilders.mixBoolean.
package f5;

public final class a_2 {
    private a_2() {
    }

    public static int c(int acc, int multiplier, boolean value) {
        return hashing.ComboBuilders.mixBoolean(acc, multiplier, value);
    }
}
