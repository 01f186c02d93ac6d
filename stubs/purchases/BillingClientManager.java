// Stand-in for in_app_purchase's method-call handler as the product-details listener uses it: the
// product details it has seen, by product id.
package purchases;

import java.util.HashMap;
import java.util.Map;

public class BillingClientManager {
    public final Map<String, Object> cachedProducts = new HashMap<>();
}
