/*
 * Handles the buttons of the save and unlock prompts, chosen by `kind`, and every branch first
 * sets the shared `BooleanRef` to true. Kind 0 cancels the activity. Kind 1 also drops the pending
 * entry keyed by the intent's TOKEN extra, logs the discard, and then cancels. Any other kind
 * reports FALSE to a `Function1` callback and leaves the activity running.
 */
package app.autofill;

import android.content.DialogInterface;
import android.util.Log;

import com.cylenia.pearlpass.PearlPassAuthActivity;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class SaveDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Ref.BooleanRef state;
    /**
     * The activity for kinds 0 and 1, and the callback for any other kind.
     */
    public final Object target;

    public SaveDialogListener(Ref.BooleanRef state, Object target, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        Ref.BooleanRef state = this.state;
        switch (kind) {
            case 0: {
                PearlPassAuthActivity activity = (PearlPassAuthActivity) target;
                state.element = true;
                activity.finishCancelled();
                return;
            }
            case 1: {
                PearlPassAuthActivity activity = (PearlPassAuthActivity) target;
                state.element = true;
                // Discarding clears the pending entry now, since only a completed save would
                // otherwise remove it.
                PendingCache.INSTANCE.remove(activity.getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.TOKEN"),
                        System.currentTimeMillis());
                Log.i("PearlPassAuth", "save form: discarded by the user");
                activity.finishCancelled();
                return;
            }
            default: {
                Function1 callback = (Function1) target;
                state.element = true;
                callback.invoke(Boolean.FALSE);
                return;
            }
        }
    }
}
