// Stand-in for in_app_purchase's Pigeon PlatformProductDetails: one product sent to Dart.
package purchases;

import java.util.ArrayList;

public class PlatformProductDetails {
    public final ProductType productType;
    public final PlatformPriceOffer oneTimePurchaseOfferDetails;
    public final ArrayList oneTimePurchaseOfferDetailsList;
    public final ArrayList subscriptionOfferDetails;

    /**
     * Description, name, product id and title are dropped; the Pigeon class keeps every field.
     */
    public PlatformProductDetails(String description, String name, String productId, ProductType productType,
            String title, PlatformPriceOffer oneTimePurchaseOfferDetails, ArrayList oneTimePurchaseOfferDetailsList,
            ArrayList subscriptionOfferDetails) {
        this.productType = productType;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
        this.oneTimePurchaseOfferDetailsList = oneTimePurchaseOfferDetailsList;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }
}
