// Stand-in for in_app_purchase's Pigeon PlatformPricingPhase: one pricing phase sent to Dart.
package purchases;

public class PlatformPricingPhase {
    public final RecurrenceMode recurrenceMode;
    public final String billingPeriod;

    public PlatformPricingPhase(long billingCycleCount, RecurrenceMode recurrenceMode, long priceAmountMicros,
            String billingPeriod, String formattedPrice, String priceCurrencyCode) {
        this.recurrenceMode = recurrenceMode;
        this.billingPeriod = billingPeriod;
    }
}
