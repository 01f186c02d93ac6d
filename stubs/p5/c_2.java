// Stand-in for kotlin.sequences.FilteringSequence (Sequence.filter) under its obfuscated name p5.c_2.
package p5;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class c_2 implements f_2 {
    private final f_2 sequence;
    private final h5.l_2 predicate;
    private final boolean sendWhen;

    /**
     * kind 0 (the only one the sources pass) keeps the elements the predicate gives TRUE for, as
     * filter; any other kind keeps the rest, as filterNot.
     */
    public c_2(f_2 sequence, h5.l_2 predicate, int kind) {
        this.sequence = sequence;
        this.predicate = predicate;
        this.sendWhen = kind == 0;
    }

    @Override
    public Iterator iterator() {
        Iterator source = sequence.iterator();
        return new Iterator() {
            // -1: not looked ahead; 0: no more; 1: next holds an element.
            private int state = -1;
            private Object next;

            private void calcNext() {
                while (source.hasNext()) {
                    Object item = source.next();
                    if ((Boolean) predicate.f(item) == sendWhen) {
                        next = item;
                        state = 1;
                        return;
                    }
                }
                state = 0;
            }

            @Override
            public boolean hasNext() {
                if (state == -1) {
                    calcNext();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (state == -1) {
                    calcNext();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                Object result = next;
                next = null;
                state = -1;
                return result;
            }
        };
    }
}
