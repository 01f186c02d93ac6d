// Stand-in for in_app_purchase's Pigeon PlatformUserChoiceDetails, sent to Dart.
package billing;

import java.util.List;

/**
 * Only the fields; no Pigeon list encoding or decoding.
 */
public class AlternativeBillingRequest {
    public final String originalExternalTransactionId;
    public final String externalTransactionToken;
    public final List<ProductDetails> products;

    public AlternativeBillingRequest(String originalExternalTransactionId, String externalTransactionToken,
            List<ProductDetails> products) {
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.externalTransactionToken = externalTransactionToken;
        this.products = products;
    }
}
