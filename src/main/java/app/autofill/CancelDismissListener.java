/*
 * Finishes the activity as cancelled when the dialog is cancelled, for example by back or an
 * outside tap, matching `CancelClickListener`'s handling of a button.
 */
package app.autofill;

import android.content.DialogInterface;

import com.cylenia.pearlpass.PearlPassAuthActivity;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final PearlPassAuthActivity activity;

    public CancelDismissListener(PearlPassAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finishCancelled();
    }
}
