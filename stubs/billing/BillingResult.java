// Stand-in for Play Billing's BillingResult as camera/DispatchingTask names it; the same thing as
// purchases.ApiResult, which carries its members.
package billing;

import purchases.ApiResult;

public class BillingResult extends ApiResult {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
