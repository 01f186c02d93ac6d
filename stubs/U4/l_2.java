// Stand-in for kotlin.collections' Array.asSequence() under its obfuscated name U4.l_2: a sequence over an array's elements.
package U4;

import java.util.Arrays;
import java.util.Iterator;

public final class l_2 implements p5.f_2 {
    private final Object[] elements;

    /** kind is the merged-lambda number R8 gave it; the sources build only kind 0, the array's sequence. */
    public l_2(Object[] elements, int kind) {
        this.elements = elements;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(elements).iterator();
    }
}
