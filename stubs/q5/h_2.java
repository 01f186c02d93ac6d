// Stand-in for kotlin.text.Regex under its obfuscated name q5.h_2: X is the native Pattern, a = containsMatchIn, c = matches, static b = findAll.
package q5;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class h_2 {
    /** The compiled java.util.regex pattern (Regex.toPattern()). */
    public final Pattern X;

    public h_2(String pattern) {
        this(Pattern.compile(pattern));
    }

    public h_2(Pattern nativePattern) {
        this.X = nativePattern;
    }

    /** containsMatchIn: whether the pattern is found anywhere in input. */
    public final boolean a(CharSequence input) {
        return X.matcher(input).find();
    }

    /** matches: whether the whole input matches the pattern. */
    public final boolean c(CharSequence input) {
        return X.matcher(input).matches();
    }

    /**
     * findAll(input) from index 0: a lazy sequence of every match, each found after the previous
     * one ends (one further after an empty match). Every iterator starts the search afresh.
     */
    public static p5.f_2 b(h_2 regex, CharSequence input) {
        return () -> new Iterator<Object>() {
            // -2: nothing computed yet; -1: the next match is still to be found; 0: done; 1: next holds a match.
            private int state = -2;
            private f_2 next;

            private void advance() {
                if (state == -2) {
                    Matcher matcher = regex.X.matcher(input);
                    next = matcher.find(0) ? new f_2(matcher, input) : null;
                } else {
                    next = next.next();
                }
                state = next == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) {
                    advance();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (state < 0) {
                    advance();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                f_2 result = next;
                state = -1;
                return result;
            }
        };
    }
}
