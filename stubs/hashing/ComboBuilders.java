// Stand-in for R8's outlines of Kotlin data-class hashCode steps under the name hashing.ComboBuilders: (acc + hash(value)) * multiplier.
package hashing;

public final class ComboBuilders {
    private ComboBuilders() {
    }

    /** (acc + Integer.hashCode(value)) * multiplier. */
    public static int mixInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** (acc + value.hashCode()) * multiplier; value must not be null. */
    public static int mixString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** (acc + Boolean.hashCode(value)) * multiplier. */
    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
