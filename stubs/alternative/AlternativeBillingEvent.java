// Stand-in for Play Billing's UserChoiceDetails: the event's JSON and its products.
package alternative;

import org.json.JSONObject;

import java.util.ArrayList;

public class AlternativeBillingEvent {
    public final JSONObject json;
    public final ArrayList<Object> products;

    public AlternativeBillingEvent(JSONObject json, ArrayList<Object> products) {
        this.json = json;
        this.products = products;
    }
}
