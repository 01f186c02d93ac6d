// Stand-in for kotlin.sequences.SequencesKt under its obfuscated name p5.g_2: a = toList; hands on to kotlin-stdlib.
package p5;

import java.util.List;

import kotlin.sequences.SequencesKt;

public final class g_2 {
    private g_2() {
    }

    /** toList: every element of the sequence, in order. */
    public static List a(f_2 sequence) {
        return SequencesKt.toList(sequence::iterator);
    }
}
