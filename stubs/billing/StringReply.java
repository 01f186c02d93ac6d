// Stand-in for an in_app_purchase Pigeon response: a billing result with a string.
package billing;

public class StringReply {
    public final Object billingResult;

    public StringReply(Object billingResult, String value) {
        this.billingResult = billingResult;
    }
}
