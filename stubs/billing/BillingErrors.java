// Stand-in for Play Billing's helper that turns a service-call exception into a log detail text.
package billing;

public final class BillingErrors {
    private BillingErrors() {
    }

    public static String describe(Exception e) {
        return String.valueOf(e);
    }
}
