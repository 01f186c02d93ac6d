// Stand-in for the comparator kotlin.comparisons' compareBy(vararg selectors) returns, under its obfuscated name W4.a_2.
package W4;

import java.util.Comparator;
import java.util.function.Function;

import kotlin.comparisons.ComparisonsKt;

public final class a_2 implements Comparator<Object> {
    private final Function<Object, Object>[] selectors;

    /** Compares by the first selector's values, then the next selector's on a tie, and so on. */
    @SafeVarargs
    public a_2(Function<Object, Object>... selectors) {
        this.selectors = selectors;
    }

    @Override
    public int compare(Object first, Object second) {
        for (Function<Object, Object> selector : selectors) {
            int diff = ComparisonsKt.compareValues((Comparable) selector.apply(first), (Comparable) selector.apply(second));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
