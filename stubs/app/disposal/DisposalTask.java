// Stand-in for an unidentified library holder: the payload last applied and the action run after a change.
package app.disposal;

public class DisposalTask {
    public DisposalPayload current;
    public final Runnable onChanged;

    public DisposalTask(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
