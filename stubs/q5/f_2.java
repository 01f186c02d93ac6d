// Stand-in for kotlin.text.MatchResult (MatcherMatchResult) under its obfuscated name q5.f_2: field a is the Matcher, c the groups, a() the group values, b() the range.
package q5;

import java.util.List;
import java.util.regex.Matcher;

public final class f_2 {
    /** The matcher positioned on this match. */
    public final Matcher a;
    /** The groups of this match (MatchGroupCollection); k(index) gives one. */
    public final Groups c;

    private final CharSequence input;
    private List groupValues;

    public f_2(Matcher matcher, CharSequence input) {
        this.a = matcher;
        this.input = input;
        this.c = new Groups(matcher);
    }

    /**
     * groupValues: the text of group 0 (the whole match) and of every capturing group, "" for a
     * group that took no part in the match. The list is a U4.B_2.
     */
    public final List a() {
        if (groupValues == null) {
            groupValues = new U4.B_2() {
                @Override
                public Object get(int index) {
                    String value = a.group(index);
                    return value == null ? "" : value;
                }

                @Override
                public int size() {
                    return a.groupCount() + 1;
                }
            };
        }
        return groupValues;
    }

    /** range: the indices the whole match covers. */
    public final n5.c_2 b() {
        return new n5.c_2(a.start(), a.end() - 1, 1);
    }

    /** The next match after this one in the same input, or null (MatchResult.next()). */
    final f_2 next() {
        int nextIndex = a.end() + (a.end() == a.start() ? 1 : 0);
        if (nextIndex > input.length()) {
            return null;
        }
        Matcher nextMatcher = a.pattern().matcher(input);
        return nextMatcher.find(nextIndex) ? new f_2(nextMatcher, input) : null;
    }

    /** Stand-in for the MatchGroupCollection of a match. */
    public static final class Groups {
        private final Matcher matcher;

        Groups(Matcher matcher) {
            this.matcher = matcher;
        }

        /** get(index): the group's value and range, or null when the group took no part in the match. */
        public final d_2 k(int index) {
            int start = matcher.start(index);
            if (start < 0) {
                return null;
            }
            return new d_2(matcher.group(index), new n5.c_2(start, matcher.end(index) - 1, 1));
        }
    }
}
