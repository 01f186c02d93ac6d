// Stand-in for in_app_purchase's Pigeon PlatformProductDetailsResponse: the answer to a product query.
package purchases;

import java.util.List;

public class PlatformProductDetailsResponse {
    public final PlatformBillingResult billingResult;
    public final List productDetails;
    public final List unfetchedProducts;

    public PlatformProductDetailsResponse(PlatformBillingResult billingResult, List productDetails, List unfetchedProducts) {
        this.billingResult = billingResult;
        this.productDetails = productDetails;
        this.unfetchedProducts = unfetchedProducts;
    }
}
