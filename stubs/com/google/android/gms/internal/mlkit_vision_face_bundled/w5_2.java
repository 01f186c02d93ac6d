// Stand-in for kotlin.comparisons.ComparisonsKt (R8 moved it into this package, name w5_2): a = compareBy(two selectors), b = compareValues.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class w5_2 {
    private w5_2() {
    }

    /**
     * compareBy(first, second): orders by first's value, then second's, nulls first. The callers
     * hand the first selector as a CallbackDispatcher or a lambda and the second as a
     * MultiFunction or a lambda.
     */
    public static W4.a_2 a(Function1 first, Function1 second) {
        return new W4.a_2(first::invoke, second::invoke);
    }

    /** compareValues: nulls first, otherwise a.compareTo(b). */
    public static int b(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
