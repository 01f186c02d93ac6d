// Stand-in for Google Mobile Ads' signal manager that owns a signal callback; no ads run here.
package signals;

public class SignalManager {
    /** Takes the signals a callback received for its tag; no ads run here, so nothing keeps them. */
    public void onSignals(String tag, SignalResponse response) {
    }
}
