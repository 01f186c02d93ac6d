// Stand-in for Play Billing's ProductDetails.PricingPhase (recurrenceMode as Play Billing's int code).
package billing;

public class PricingPhase {
    public long billingCycleCount;
    public int recurrenceMode;
    public long priceAmountMicros;
    public String billingPeriod;
    public String formattedPrice;
    public String priceCurrencyCode;
}
