// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails.
package billing;

import channel.ListHolder;

import java.util.ArrayList;

/**
 * Public fields replace the library's getters.
 */
public class SubscriptionOffer {
    public String basePlanId;
    public String offerId;
    public String offerToken;
    public ArrayList offerTags;
    public ListHolder pricingPhases;
    public InstallmentPlan installmentPlan;
}
