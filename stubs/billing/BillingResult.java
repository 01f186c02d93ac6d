// Stand-in for Play Billing's BillingResult under the name camera/DispatchingTask uses; the same
// thing as purchases.ApiResult, which carries its members.
package billing;

import purchases.ApiResult;

public class BillingResult extends ApiResult {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
