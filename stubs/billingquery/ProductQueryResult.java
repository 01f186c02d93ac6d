// Stand-in for Play Billing's QueryProductDetailsResult: the fetched and the unfetched products.
package billingquery;

import java.util.List;

public class ProductQueryResult {
    public List productDetails;
    public List unfetchedProducts;
}
