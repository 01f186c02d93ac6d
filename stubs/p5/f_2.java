// Stand-in for kotlin.sequences.Sequence under its obfuscated name p5.f_2: a lazily evaluated series whose iterator() may be called more than once.
package p5;

import java.util.Iterator;

public interface f_2 {
    Iterator iterator();
}
