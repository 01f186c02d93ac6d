// Stand-in for Play Billing's UserChoiceDetails.Product: product id, offer token and type.
package purchases;

public class ProductInfo {
    public final String id;
    public final String token;
    public final String type;

    public ProductInfo(String id, String token, String type) {
        this.id = id;
        this.token = token;
        this.type = type;
    }
}
