// Stand-in for kotlin.collections.AbstractList under its obfuscated name U4.B_2: a read-only list (a match's group values are one).
package U4;

import java.util.AbstractList;

public abstract class B_2 extends AbstractList<Object> {
}
