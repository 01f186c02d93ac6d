// Stand-in for in_app_purchase's Pigeon PlatformInstallmentPlanDetails.
package purchases;

public class PlatformInstallmentPlan {
    public final long commitmentPaymentsCount;
    public final int subsequentCommitmentPaymentsCount;

    public PlatformInstallmentPlan(long commitmentPaymentsCount, int subsequentCommitmentPaymentsCount) {
        this.commitmentPaymentsCount = commitmentPaymentsCount;
        this.subsequentCommitmentPaymentsCount = subsequentCommitmentPaymentsCount;
    }
}
