// Stand-in for Play Billing's shared BillingResult constants (with BillingResponseCode's codes).
package billing;

public final class BillingOutcomes {
    public static final BillingOutcome ok = new BillingOutcome(0);
    public static final BillingOutcome serviceDisconnected = new BillingOutcome(-1);
    public static final BillingOutcome billingUnavailable = new BillingOutcome(3);
    public static final BillingOutcome serviceError = new BillingOutcome(6);

    private BillingOutcomes() {
    }
}
