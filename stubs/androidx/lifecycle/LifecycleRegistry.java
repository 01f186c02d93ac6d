// Stand-in for androidx.lifecycle's LifecycleRegistry (lifecycle-runtime, an AAR): a Lifecycle whose state its owner sets; observers get each event on the way.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        LifecycleEventObserver target = Lifecycling.lifecycleEventObserver(observer);
        // Adding an observer already present replaces it and replays its events, unlike androidx,
        // which ignores the repeat.
        observers.put(observer, target);
        State reached = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        while (reached.compareTo(state) < 0) {
            Event event = Event.upFrom(reached);
            target.onStateChanged(owner, event);
            reached = event.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * No main-thread check here, unlike androidx's LifecycleRegistry, which throws when called off
     * the main thread.
     */
    public void setCurrentState(State next) {
        while (state != next) {
            Event event = state.compareTo(next) < 0 ? Event.upFrom(state) : Event.downFrom(state);
            if (event == null) {
                throw new IllegalStateException("no event from " + state + " to " + next);
            }
            state = event.getTargetState();
            for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
                observer.onStateChanged(owner, event);
            }
        }
    }
}
