// Stand-in for R8's outline of a Kotlin data-class hashCode step under the name support.Outlines (VaultEntry): combine = (acc + value.hashCode()) * multiplier, as hashing.ComboBuilders.mixString.
package support;

public final class Outlines {
    private Outlines() {
    }

    public static int combine(int acc, int multiplier, String value) {
        return hashing.ComboBuilders.mixString(acc, multiplier, value);
    }
}
