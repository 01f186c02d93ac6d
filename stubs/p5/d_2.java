// Stand-in for kotlin.sequences.FlatteningSequence (Sequence.flatMap / flatten) under its obfuscated name p5.d_2: each element goes through transformer, then iterator gives the items to yield; hands on to kotlin-stdlib.
package p5;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.functions.Function1;

public final class d_2 implements f_2 {
    private final Sequence<Object> flattened;

    public d_2(f_2 sequence, Function1 transformer, Function1 iterator) {
        Sequence<Object> source = sequence::iterator;
        this.flattened = SequencesKt.flatMap(source, item -> {
            Object inner = transformer.invoke(item);
            return (Sequence<Object>) () -> (Iterator<Object>) iterator.invoke(inner);
        });
    }

    @Override
    public Iterator iterator() {
        return flattened.iterator();
    }
}
