// Stand-in for in_app_purchase's Pigeon PlatformProductDetails: one product sent to Dart.
package purchases;

import java.util.ArrayList;

public class PlatformProductDetails {
    public final String description;
    public final String name;
    public final String productId;
    public final ProductType productType;
    public final String title;
    public final PlatformPriceOffer oneTimePurchaseOfferDetails;
    public final ArrayList oneTimePurchaseOfferDetailsList;
    public final ArrayList subscriptionOfferDetails;

    public PlatformProductDetails(String description, String name, String productId, ProductType productType,
            String title, PlatformPriceOffer oneTimePurchaseOfferDetails, ArrayList oneTimePurchaseOfferDetailsList,
            ArrayList subscriptionOfferDetails) {
        this.description = description;
        this.name = name;
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
        this.oneTimePurchaseOfferDetailsList = oneTimePurchaseOfferDetailsList;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }
}
