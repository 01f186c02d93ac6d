// Stand-in for kotlinx atomicfu's atomic(value) factory: of(value) is a new AtomicState holding it.
package app.state;

import app.atomic.AtomicState;

public final class CardData {
    private CardData() {
    }

    public static AtomicState of(Object value) {
        return new AtomicState(value);
    }
}
