// Stand-in for kotlin.text.Regex under the name text.RegexPattern (the autofill classifier's patterns: constructed from a pattern string, compiled once).
package text;

import java.util.regex.Pattern;

public final class RegexPattern {
    private final Pattern nativePattern;

    /** Compiles pattern; an invalid one throws PatternSyntaxException, as Regex(String) does. */
    public RegexPattern(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    /** containsMatchIn: whether the pattern matches anywhere in input. */
    public boolean containsMatchIn(CharSequence input) {
        return nativePattern.matcher(input).find();
    }
}
