// Stand-in for kotlin.sequences.TransformingSequence (Sequence.map) under its obfuscated name p5.k_2; hands on to kotlin-stdlib.
package p5;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.functions.Function1;

public final class k_2 implements f_2 {
    private final Sequence<Object> mapped;

    public k_2(f_2 sequence, Function1 transformer) {
        Sequence<Object> source = sequence::iterator;
        this.mapped = SequencesKt.map(source, transformer::invoke);
    }

    @Override
    public Iterator iterator() {
        return mapped.iterator();
    }
}
