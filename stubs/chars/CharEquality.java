// Stand-in for kotlin.text.CharsKt.equals(Char, Char, ignoreCase) under the name chars.CharEquality; hands on to kotlin-stdlib.
package chars;

import kotlin.text.CharsKt;

public final class CharEquality {
    private CharEquality() {
    }

    public static boolean equal(char first, char second, boolean ignoreCase) {
        return CharsKt.equals(first, second, ignoreCase);
    }
}
