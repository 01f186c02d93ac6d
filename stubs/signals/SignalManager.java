// Stand-in for Google Mobile Ads' signal manager that owns a signal callback; no ads run here.
package signals;

public class SignalManager {
}
