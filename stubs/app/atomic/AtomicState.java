// Stand-in for kotlinx atomicfu's AtomicRef: one value changed atomically through UPDATER.
package app.atomic;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicState {
    public static final AtomicReferenceFieldUpdater<AtomicState, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "value");

    public volatile Object value;

    public AtomicState(Object value) {
        this.value = value;
    }
}
