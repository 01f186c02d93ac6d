// Stand-in for in_app_purchase's Pigeon PlatformOneTimePurchaseOfferDetails: a price sent to Dart.
package purchases;

public class PlatformPriceOffer {
    public final long priceAmountMicros;
    public final String formattedPrice;
    public final String priceCurrencyCode;

    public PlatformPriceOffer(long priceAmountMicros, String formattedPrice, String priceCurrencyCode) {
        this.priceAmountMicros = priceAmountMicros;
        this.formattedPrice = formattedPrice;
        this.priceCurrencyCode = priceCurrencyCode;
    }
}
