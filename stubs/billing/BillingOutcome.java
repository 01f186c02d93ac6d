// Stand-in for Play Billing's BillingResult as the connection set-up names it: a billing.BillingResult
// (so a purchases.ApiResult) with an empty debug message.
package billing;

public class BillingOutcome extends BillingResult {
    public BillingOutcome(int responseCode) {
        super(responseCode, "");
    }
}
