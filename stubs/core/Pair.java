// Stand-in for kotlin.Pair under the name core.Pair (CallbackDispatcher's update-info map); the same class as tuples.Pair2.
package core;

public final class Pair extends tuples.Pair2 {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
