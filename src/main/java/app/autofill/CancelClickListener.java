/*
 * On any button tap, finishes the activity as cancelled, ignoring which button was pressed;
 * `CancelDismissListener` does the same when a dialog is cancelled.
 */
package app.autofill;

import android.content.DialogInterface;

import com.cylenia.pearlpass.PearlPassAuthActivity;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final PearlPassAuthActivity activity;

    public CancelClickListener(PearlPassAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finishCancelled();
    }
}
