// Stand-in for a Google Mobile Ads internal Runnable (R8-merged, picked by kind). Kind 4 hands a signal response
// (second) from a signals.SignalCallback (first) to the callback's owner, the ads SDK's signal manager.
package tasks;

public class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 4) {
            signals.SignalCallback callback = (signals.SignalCallback) first;
            callback.owner.onSignals(callback.tag, (signals.SignalResponse) second);
        }
    }
}
