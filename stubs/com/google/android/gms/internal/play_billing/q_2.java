// Stand-in for Play Billing's bundled immutable list: r(list) is an unmodifiable copy.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class q_2 {
    private q_2() {
    }

    public static <E> List<E> r(Collection<? extends E> elements) {
        return Collections.unmodifiableList(new ArrayList<>(elements));
    }
}
