// Stand-in for Play Billing's UnfetchedProduct: a product id the query could not fetch.
package billing;

public class UnfetchedProduct {
    public String productId;
}
