// Stand-in for in_app_purchase's Pigeon PlatformPurchasesResponse: a billing result and purchases.
package billing;

import java.util.List;

public class ListReply {
    public final List<?> purchases;

    public ListReply(Object billingResult, List<?> purchases) {
        this.purchases = purchases;
    }
}
