// Stand-in for kotlin.sequences.FlatteningSequence (Sequence.flatMap / flatten) under its obfuscated name p5.d_2: each element goes through transformer, then iterator gives the items to yield.
package p5;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class d_2 implements f_2 {
    private final f_2 sequence;
    private final h5.l_2 transformer;
    private final h5.l_2 iterator;

    public d_2(f_2 sequence, h5.l_2 transformer, h5.l_2 iterator) {
        this.sequence = sequence;
        this.transformer = transformer;
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        Iterator source = sequence.iterator();
        return new Iterator() {
            private Iterator items;

            private boolean ensureItems() {
                while (items == null || !items.hasNext()) {
                    if (!source.hasNext()) {
                        return false;
                    }
                    items = (Iterator) iterator.f(transformer.f(source.next()));
                }
                return true;
            }

            @Override
            public boolean hasNext() {
                return ensureItems();
            }

            @Override
            public Object next() {
                if (!ensureItems()) {
                    throw new NoSuchElementException();
                }
                return items.next();
            }
        };
    }
}
