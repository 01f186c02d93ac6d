// Stand-in for kotlin.text.StringsKt (its StringsKt__StringsKt part) under its obfuscated name q5.j, one letter per function; hands on to text.StringSplitter where it has the function, else to kotlin-stdlib.
package q5;

import java.util.List;

import kotlin.text.StringsKt;
import text.StringSplitter;

public final class j {
    private j() {
    }

    /** contains(other, ignoreCase). */
    public static boolean g(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringSplitter.contains(text, other, ignoreCase);
    }

    /** contains(char), case-sensitive. */
    public static boolean h(CharSequence text, char c) {
        return StringSplitter.contains(text, c);
    }

    /** drop(n): the text without its first n characters ("?sha256=" with n = 1 gives "sha256="). */
    public static String i(int n, String text) {
        return StringsKt.drop(text, n);
    }

    /**
     * indexOf(char) from index 0, case-sensitive. mask is Kotlin's default-argument mask: the
     * callers pass 6, startIndex and ignoreCase left at their defaults.
     */
    public static int m(CharSequence text, char c, int mask) {
        return StringsKt.indexOf(text, c, 0, false);
    }

    /** isBlank: empty or only whitespace. */
    public static boolean o(CharSequence text) {
        return StringSplitter.isBlank(text);
    }

    /** padStart(length, '0'): left-pads text with zeros to length characters. */
    public static String q(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    /** removePrefix. */
    public static String r(String text, String prefix) {
        return StringSplitter.removePrefix(text, prefix);
    }

    /** split(delimiters): case-sensitive, no limit. */
    public static List s(CharSequence text, char[] delimiters) {
        return StringSplitter.split(text, delimiters);
    }

    /** substringAfter(char, missingDelimiterValue). */
    public static String t(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** substringAfter(String, missingDelimiterValue). */
    public static String u(String text, String delimiter, String missingDelimiterValue) {
        return StringSplitter.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** substringBefore(char): the whole text when the delimiter is absent. */
    public static String v(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** trim: without leading and trailing whitespace. */
    public static CharSequence x(CharSequence text) {
        return StringSplitter.trim(text);
    }

    /** trimEnd(chars): without the trailing characters listed. */
    public static String y(String text, char... chars) {
        return StringSplitter.trimEnd(text, chars);
    }
}
