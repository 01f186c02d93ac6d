// Stand-in for in_app_purchase's Pigeon PlatformSubscriptionOfferDetails.
package purchases;

import java.util.ArrayList;

public class PlatformSubscriptionOffer {
    public final String basePlanId;
    public final String offerId;
    public final ArrayList offerTags;
    public final ArrayList pricingPhases;
    public final PlatformInstallmentPlan installmentPlan;

    /**
     * The offer token is dropped, though the Pigeon class keeps it.
     */
    public PlatformSubscriptionOffer(String basePlanId, String offerId, String offerToken, ArrayList offerTags,
            ArrayList pricingPhases, PlatformInstallmentPlan installmentPlan) {
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.offerTags = offerTags;
        this.pricingPhases = pricingPhases;
        this.installmentPlan = installmentPlan;
    }
}
