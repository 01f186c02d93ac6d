// Stand-in for Play Billing's QueryProductDetailsParams.Product: one product id and its type.
package app.billing;

public final class ProductEntry {
    public final String productType;

    public ProductEntry(String productId, String productType) {
        this.productType = productType;
    }
}
