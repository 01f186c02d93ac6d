// Stand-in for Kotlin's CharsKt.checkRadix: rejects a radix outside 2..36.
package app.text;

public final class RadixCheck {
    private RadixCheck() {
    }

    public static int check(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
