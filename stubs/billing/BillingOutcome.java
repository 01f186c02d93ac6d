// Stand-in for Play Billing's BillingResult under the name the connection set-up uses: the same
// class as billing.BillingResult and purchases.ApiResult, with an empty debug message.
package billing;

public class BillingOutcome extends BillingResult {
    public BillingOutcome(int responseCode) {
        super(responseCode, "");
    }
}
