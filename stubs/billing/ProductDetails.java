// Stand-in for two things under one name: in_app_purchase's Pigeon PlatformUserChoiceProduct
// (constructor: product id, offer token, type; B) and Play Billing's ProductDetails (the other
// fields; camera/DispatchingTask). Their members do not collide.
package billing;

import java.util.ArrayList;

public class ProductDetails {
    public String productId;
    public String offerToken;
    public CardData type;
    public String description;
    public String name;
    public String productType;
    public String title;
    public ArrayList<PriceOffer> oneTimeOfferList;
    public ArrayList<Object> subscriptionOffers;

    public ProductDetails(String productId, String offerToken, CardData type) {
        this.productId = productId;
        this.offerToken = offerToken;
        this.type = type;
    }

    /** The first one-time offer, or null when there is none. */
    public PriceOffer getOneTimeOffer() {
        return oneTimeOfferList == null || oneTimeOfferList.isEmpty() ? null : oneTimeOfferList.get(0);
    }
}
