// Stand-in for kotlin.text.StringsKt (its StringsKt__StringsJVMKt part) under its obfuscated name q5.r_2: c = equals ignoring case, e = replace, f = startsWith; hands on to kotlin-stdlib.
package q5;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {
    }

    /**
     * equals(other, ignoreCase = true). Kotlin compiles a plain == between strings to
     * Intrinsics.areEqual, so a call to this function is the ignore-case comparison.
     */
    public static boolean c(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    /** replace(oldValue, newValue): every occurrence, case-sensitive. */
    public static String e(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean f(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
