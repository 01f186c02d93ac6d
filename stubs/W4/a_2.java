// Stand-in for the comparator kotlin.comparisons' compareBy(vararg selectors) returns, under its obfuscated name W4.a_2; hands on to kotlin-stdlib.
package W4;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Comparator<Object> {
    private final Function1<Object, Object>[] selectors;

    /** Compares by the first selector's values, then the next selector's on a tie, and so on (nulls first). */
    @SafeVarargs
    public a_2(Function1<Object, Object>... selectors) {
        this.selectors = selectors;
    }

    @Override
    public int compare(Object first, Object second) {
        return ComparisonsKt.compareValuesBy(first, second, (Function1[]) selectors);
    }
}
