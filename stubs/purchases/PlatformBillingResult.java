// Stand-in for in_app_purchase's Pigeon PlatformBillingResult: the billing result sent to Dart.
package purchases;

public class PlatformBillingResult {
    public final int responseCode;
    public final String debugMessage;

    public PlatformBillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
