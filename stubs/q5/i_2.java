// Stand-in for kotlin.text.RegexOption under its obfuscated name q5.i_2; a() is the option's java.util.regex flag value.
package q5;

import java.util.regex.Pattern;

public enum i_2 {
    IGNORE_CASE(Pattern.CASE_INSENSITIVE);

    private final int value;

    i_2(int value) {
        this.value = value;
    }

    /** The java.util.regex.Pattern flag of this option. */
    public final int a() {
        return value;
    }
}
