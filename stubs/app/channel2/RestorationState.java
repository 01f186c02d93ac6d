// Stand-in for Flutter's RestorationChannel state: the restoration data and whether the framework
// asked for it before the engine provided it.
package app.channel2;

public final class RestorationState {
    public byte[] data;
    public boolean dataRequested;
    public boolean dataProvided;
    public final boolean waitForData;
    public MethodResultWrapper pendingResult;

    public RestorationState(boolean waitForData) {
        this.waitForData = waitForData;
    }
}
