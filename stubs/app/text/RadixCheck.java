// Stand-in for kotlin.text.CharsKt.checkRadix under the name app.text.RadixCheck (StreamHelper, before Integer.parseInt(s, radix)); hands on to kotlin-stdlib.
package app.text;

import kotlin.text.CharsKt;

public final class RadixCheck {
    private RadixCheck() {
    }

    /** The radix when it lies in 2..36; otherwise throws IllegalArgumentException. */
    public static int check(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
