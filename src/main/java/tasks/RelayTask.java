package tasks;

import app.autofill.BgRelay;

/**
 * The background relay's timed stops: kind 1 is the idle stop that scheduleStop posts, kind 2 the
 * destroy that fires a fixed time after the relay engine started.
 */
public final class RelayTask implements Runnable {
    public final int kind;

    public RelayTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                BgRelay.stopRelay("idle");
                break;
            default:
                BgRelay.stopRelay("lifetime reached");
                break;
        }
    }
}
