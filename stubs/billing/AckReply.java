// Stand-in for an in_app_purchase Pigeon response: a billing result with a second string field.
package billing;

public class AckReply {
    public final Object billingResult;

    public AckReply(Object billingResult, String value) {
        this.billingResult = billingResult;
    }
}
