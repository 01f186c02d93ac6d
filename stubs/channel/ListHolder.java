// Stand-in for Play Billing's ProductDetails.PricingPhases: the list of pricing phases.
package channel;

import java.util.List;

public class ListHolder {
    public List items;
}
