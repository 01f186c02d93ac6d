// Stand-in for kotlin.sequences.FilteringSequence (Sequence.filter) under its obfuscated name p5.c_2; hands on to kotlin-stdlib.
package p5;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.functions.Function1;

public final class c_2 implements f_2 {
    private final Sequence<Object> filtered;

    /** The elements the predicate gives TRUE for; kind is the number R8 gave it (the sources pass 0). */
    public c_2(f_2 sequence, Function1 predicate, int kind) {
        Sequence<Object> source = sequence::iterator;
        this.filtered = SequencesKt.filter(source, item -> (Boolean) predicate.invoke(item));
    }

    @Override
    public Iterator iterator() {
        return filtered.iterator();
    }
}
