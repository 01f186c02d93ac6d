// Stand-in for an unidentified library payload carrying the action to run.
package app.disposal;

public class DisposalPayload {
    public final Runnable action;

    public DisposalPayload(Runnable action) {
        this.action = action;
    }
}
