// Stand-in for Play Billing's BillingResult: a response code and a debug message.
package purchases;

public class ApiResult {
    public final int responseCode;
    public final String debugMessage;

    public ApiResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
