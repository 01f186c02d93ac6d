// Stand-in for kotlin.text.Regex under the name text.RegexPattern (the autofill classifier's patterns: constructed from a pattern string, compiled once); hands on to kotlin-stdlib.
package text;

import kotlin.text.Regex;

public final class RegexPattern {
    private final Regex regex;

    /** Compiles pattern; an invalid one throws PatternSyntaxException, as Regex(String) does. */
    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** containsMatchIn: whether the pattern matches anywhere in input. */
    public boolean containsMatchIn(CharSequence input) {
        return regex.containsMatchIn(input);
    }
}
