// Stand-in for in_app_purchase's Pigeon PlatformUnfetchedProduct.
package purchases;

public class PlatformUnfetchedProduct {
    public final String productId;

    public PlatformUnfetchedProduct(String productId) {
        this.productId = productId;
    }
}
