// Stand-in for Play Billing's BillingResult: the response code of a billing call.
package billing;

public class BillingOutcome {
    public final int responseCode;

    public BillingOutcome(int responseCode) {
        this.responseCode = responseCode;
    }
}
