// Stand-in for Play Billing's billing service connection: it keeps the outcome the set-up finished with.
package billing;

import com.google.android.gms.internal.play_billing.i1_2;

public class BillingConnection {
    public BillingClientCore client;
    /** The outcome handed to finish, null until the set-up ends. */
    public BillingOutcome outcome;

    public void finish(BillingOutcome outcome) {
        this.outcome = outcome;
    }

    /** Logs a failed set-up; the stand-in sends no logs. */
    public void reportFailure(BillingOutcome outcome, i1_2 reason, String details, boolean connecting) {
    }

    /** The time since the connection started; the stand-in takes no timing. */
    public Long measureConnectionTime(boolean connecting) {
        return null;
    }
}
