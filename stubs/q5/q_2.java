// Stand-in for kotlin.text.StringsKt (its StringNumberConversions part) under its obfuscated name q5.q_2: b = toIntOrNull; hands on to kotlin-stdlib.
package q5;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    /** toIntOrNull: the decimal value, or null when the text is not a valid Int. */
    public static Integer b(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
