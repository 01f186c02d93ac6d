// Stand-in for Google Mobile Ads' tagging-library JavaScript interface. No ads run here: there are no view signals.
package signals;

public class SignalsJsInterface {
    public String getViewSignals() {
        return "";
    }
}
