// Stand-in for an unidentified library lifecycle owner whose lifecycle takes observers (a = addObserver).
package app.activity;

public interface LifecycleHost {
    Observers getLifecycle();

    interface Observers {
        void a(Object observer);
    }
}
