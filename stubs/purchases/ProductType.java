// Stand-in for in_app_purchase's Pigeon PlatformProductType as the product-details listener names it.
package purchases;

public enum ProductType {
    INAPP,
    SUBS
}
