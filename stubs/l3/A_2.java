// Stand-in for kotlin.text.CharsKt under its obfuscated name l3.A_2: c = isWhitespace; hands on to kotlin-stdlib.
package l3;

import kotlin.text.CharsKt;

public final class A_2 {
    private A_2() {
    }

    /** isWhitespace (Unicode whitespace, as Kotlin defines it). */
    public static boolean c(char ch) {
        return CharsKt.isWhitespace(ch);
    }
}
