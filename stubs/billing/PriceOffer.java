// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails.
package billing;

public class PriceOffer {
    public long priceAmountMicros;
    public String formattedPrice;
    public String priceCurrencyCode;
}
