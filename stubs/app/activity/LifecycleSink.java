// Stand-in for the unidentified target that app.lifecycle.LifecycleCallback reports to.
package app.activity;

public interface LifecycleSink {
}
