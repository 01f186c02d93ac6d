/*
 * Feeds a Play Billing product query result into the in-app purchase plugin's product-details
 * listener and checks the reply it sends toward Dart through the ResultCallback. The product() and
 * phase() helpers fill in the fields the conversion reads. The test builds one subscription
 * product, one product with one-time offers and one unfetched id. The subscription has a single
 * offer with three pricing phases and an installment plan. The listener caches fetched products in
 * the BillingClientManager by id and converts the products, offers, phases and unfetched ids into
 * Platform* objects, which come out in input order.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import billing.BillingResult;
import billing.InstallmentPlan;
import billing.PriceOffer;
import billing.PricingPhase;
import billing.ProductDetails;
import billing.SubscriptionOffer;
import billing.UnfetchedProduct;
import billingquery.ProductQueryResult;
import channel.ListHolder;
import messaging.ResultCallback;
import purchases.BillingClientManager;
import purchases.PlatformProductDetails;
import purchases.PlatformProductDetailsResponse;
import purchases.PlatformPricingPhase;
import purchases.PlatformSubscriptionOffer;
import purchases.ProductType;
import purchases.RecurrenceMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The product-details listener of the in-app purchase plugin, called as Play Billing answers a product query. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsResponseTest {
    /**
     * Derives name, title and description from the id so each converted product is easy to
     * recognise.
     */
    private static ProductDetails product(String id, String type) {
        ProductDetails details = new ProductDetails(id, null, null);
        details.description = id + " description";
        details.name = id;
        details.productType = type;
        details.title = id + " title";
        return details;
    }

    /**
     * Every phase shares cycle count, price and currency and differs only in recurrence mode and
     * billing period, so the assertions tell phases apart by those two.
     */
    private static PricingPhase phase(int recurrenceMode, String period) {
        PricingPhase phase = new PricingPhase();
        phase.billingCycleCount = 2;
        phase.recurrenceMode = recurrenceMode;
        phase.priceAmountMicros = 990000;
        phase.billingPeriod = period;
        phase.formattedPrice = "0,99 €";
        phase.priceCurrencyCode = "EUR";
        return phase;
    }

    @Test
    public void subscriptionAndOneTimeOffersReachDartWithUnfetchedProducts() {
        ProductDetails gold = product("gold", "subs");
        SubscriptionOffer offer = new SubscriptionOffer();
        offer.basePlanId = "monthly";
        offer.offerToken = "token-1";
        offer.offerTags = new ArrayList<>(Arrays.asList("intro"));
        offer.pricingPhases = new ListHolder();
        // The assertions below expect recurrence modes 1, 2 and 7 to arrive as INFINITE_RECURRING,
        // FINITE_RECURRING and NON_RECURRING, with the phases kept in list order.
        offer.pricingPhases.items = new ArrayList<>(Arrays.asList(phase(1, "P1M"), phase(2, "P1W"), phase(7, "P1Y")));
        offer.installmentPlan = new InstallmentPlan();
        offer.installmentPlan.commitmentCount = 12;
        offer.installmentPlan.subsequentCount = 3;
        gold.subscriptionOffers = new ArrayList<>(Arrays.asList(offer));
        // The play_pass type string still converts to ProductType.INAPP.
        ProductDetails gems = product("gems", "play_pass");
        PriceOffer price = new PriceOffer();
        price.priceAmountMicros = 1990000;
        price.formattedPrice = "1,99 €";
        price.priceCurrencyCode = "EUR";
        // The null entry is dropped, so the converted list has one entry, and that first offer
        // also fills the single oneTimePurchaseOfferDetails field.
        gems.oneTimeOfferList = new ArrayList<>(Arrays.asList(price, null));
        UnfetchedProduct missing = new UnfetchedProduct();
        missing.productId = "gone";
        ProductQueryResult query = new ProductQueryResult();
        query.productDetails = Arrays.asList(gold, gems);
        query.unfetchedProducts = Arrays.asList(missing);

        BillingClientManager manager = new BillingClientManager();
        List<Object> replies = new ArrayList<>();
        // The billing result's code 0 and debug message pass unchanged into the reply's
        // billingResult.
        new DispatchingTask(0, manager, (ResultCallback) replies::add)
            .onProductDetailsResponse(new BillingResult(0, "fine"), query);

        assertEquals(gold, manager.cachedProducts.get("gold"));
        PlatformProductDetailsResponse response = (PlatformProductDetailsResponse) replies.get(0);
        assertEquals(0, response.billingResult.responseCode);
        assertEquals("fine", response.billingResult.debugMessage);
        PlatformProductDetails sub = (PlatformProductDetails) response.productDetails.get(0);
        assertEquals(ProductType.SUBS, sub.productType);
        // Each product leaves the side it lacks as null rather than an empty value: a subscription
        // has no one-time offer and a one-time product has no subscription offers.
        assertNull(sub.oneTimePurchaseOfferDetails);
        PlatformSubscriptionOffer subOffer = (PlatformSubscriptionOffer) sub.subscriptionOfferDetails.get(0);
        assertEquals("monthly", subOffer.basePlanId);
        // No offerId was set on the offer, so it is still null after conversion.
        assertNull(subOffer.offerId);
        assertEquals(Arrays.asList("intro"), subOffer.offerTags);
        // The installment counts move to differently named fields: commitmentCount to
        // commitmentPaymentsCount and subsequentCount to subsequentCommitmentPaymentsCount.
        assertEquals(12, subOffer.installmentPlan.commitmentPaymentsCount);
        assertEquals(3, subOffer.installmentPlan.subsequentCommitmentPaymentsCount);
        List<RecurrenceMode> modes = new ArrayList<>();
        for (Object phase : subOffer.pricingPhases) {
            modes.add(((PlatformPricingPhase) phase).recurrenceMode);
        }
        assertEquals(Arrays.asList(RecurrenceMode.INFINITE_RECURRING, RecurrenceMode.FINITE_RECURRING, RecurrenceMode.NON_RECURRING), modes);
        assertEquals("P1W", ((PlatformPricingPhase) subOffer.pricingPhases.get(1)).billingPeriod);

        PlatformProductDetails oneTime = (PlatformProductDetails) response.productDetails.get(1);
        assertEquals(ProductType.INAPP, oneTime.productType);
        assertEquals("1,99 €", oneTime.oneTimePurchaseOfferDetails.formattedPrice);
        assertEquals(1, oneTime.oneTimePurchaseOfferDetailsList.size());
        assertNull(oneTime.subscriptionOfferDetails);
        assertEquals("gone", ((purchases.PlatformUnfetchedProduct) response.unfetchedProducts.get(0)).productId);
    }
}
