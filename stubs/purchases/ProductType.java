// Stand-in for in_app_purchase's Pigeon PlatformProductType under the name the product-details
// listener uses.
package purchases;

public enum ProductType {
    INAPP,
    SUBS
}
