// Stand-in for in_app_purchase's Pigeon PlatformOneTimePurchaseOfferDetails: a price sent to Dart.
package purchases;

public class PlatformPriceOffer {
    public final String formattedPrice;

    public PlatformPriceOffer(long priceAmountMicros, String formattedPrice, String priceCurrencyCode) {
        this.formattedPrice = formattedPrice;
    }
}
