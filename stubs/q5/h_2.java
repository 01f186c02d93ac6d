// Stand-in for kotlin.text.Regex under its obfuscated name q5.h_2: X is the native Pattern, a = containsMatchIn, c = matches, static b = findAll (hands on to kotlin-stdlib's generateSequence).
package q5;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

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
        Function0<f_2> first = () -> {
            Matcher matcher = regex.X.matcher(input);
            return matcher.find(0) ? new f_2(matcher, input) : null;
        };
        Sequence<f_2> matches = SequencesKt.generateSequence(first, f_2::next);
        return matches::iterator;
    }
}
