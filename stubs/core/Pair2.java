// Stand-in for kotlin.Pair under the name core.Pair2; the same class as tuples.Pair2.
package core;

public final class Pair2 extends tuples.Pair2 {
    public Pair2(Object first, Object second) {
        super(first, second);
    }
}
