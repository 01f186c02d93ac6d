/*
 * Checks the master password typed into a dialog. On a match, the activity fills the entry with
 * `entryId`. A mismatch, or an exception during the check, shows a toast and cancels the request
 * instead of asking again.
 */
package app.autofill;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.cylenia.pearlpass.PearlPassAuthActivity;

public final class MasterPasswordDialogListener implements DialogInterface.OnClickListener {
    public final PearlPassAuthActivity activity;
    public final EditText passwordInput;
    public final String entryId;

    public MasterPasswordDialogListener(PearlPassAuthActivity activity, EditText passwordInput, String entryId) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.entryId = entryId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PearlPassAuthActivity activity = this.activity;
        EditText passwordInput = this.passwordInput;
        String entryId = this.entryId;
        boolean ok;
        try {
            ok = VaultStore.unlockWithPassword(activity, passwordInput.getText().toString());
        } catch (Exception e) {
            Log.e("PearlPassAuth", "master-password fallback failed: " + e);
            ok = false;
        }
        if (ok) {
            activity.fillEntry(entryId);
        } else {
            Toast.makeText(activity, "Wrong master password", Toast.LENGTH_SHORT).show();
            // Unlike the retrying prompt in `AutofillDialogListener`, a single wrong password here
            // ends the request.
            activity.finishCancelled();
        }
    }
}
