// Stand-in for Play Billing's ProductDetails.InstallmentPlanDetails.
package billing;

public class InstallmentPlan {
    public long commitmentCount;
    public int subsequentCount;
}
