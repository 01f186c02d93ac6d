// Stand-in for the iterator of kotlin.sequences.GeneratorSequence under its obfuscated name p5.e_2: iterates the sequence it is built from.
package p5;

import java.util.Iterator;

public final class e_2 implements Iterator {
    private final Iterator source;

    public e_2(f_2 sequence) {
        this.source = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
