// Stand-in for in_app_purchase's Pigeon PlatformPricingPhase: one pricing phase sent to Dart.
package purchases;

public class PlatformPricingPhase {
    public final long billingCycleCount;
    public final RecurrenceMode recurrenceMode;
    public final long priceAmountMicros;
    public final String billingPeriod;
    public final String formattedPrice;
    public final String priceCurrencyCode;

    public PlatformPricingPhase(long billingCycleCount, RecurrenceMode recurrenceMode, long priceAmountMicros,
            String billingPeriod, String formattedPrice, String priceCurrencyCode) {
        this.billingCycleCount = billingCycleCount;
        this.recurrenceMode = recurrenceMode;
        this.priceAmountMicros = priceAmountMicros;
        this.billingPeriod = billingPeriod;
        this.formattedPrice = formattedPrice;
        this.priceCurrencyCode = priceCurrencyCode;
    }
}
