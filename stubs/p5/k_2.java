// Stand-in for kotlin.sequences.TransformingSequence (Sequence.map) under its obfuscated name p5.k_2.
package p5;

import java.util.Iterator;

public final class k_2 implements f_2 {
    private final f_2 sequence;
    private final h5.l_2 transformer;

    public k_2(f_2 sequence, h5.l_2 transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        Iterator source = sequence.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public Object next() {
                return transformer.f(source.next());
            }
        };
    }
}
