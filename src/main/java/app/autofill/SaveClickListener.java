package app.autofill;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cylenia.pearlpass.PearlPassAuthActivity;

import runtime.Flag;

/**
 * The positive button's handler, installed after the dialog is shown. It saves only once no field
 * is missing.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final SaveDraft formState;
    public final String kind;
    public final EditText nameField;
    public final EditText passwordField;
    public final TextView passwordLabel;
    public final TextView urlLabel;
    public final EditText usernameField;
    public final TextView usernameLabel;
    public final TextView nameLabel;
    public final PearlPassAuthActivity activity;
    public final Flag state;

    public SaveClickListener(Flag flag, AlertDialog dialog, PearlPassAuthActivity activity, SaveDraft formState, EditText nameField, EditText usernameField, EditText passwordField, String kind, TextView nameLabel, TextView usernameLabel, TextView passwordLabel, TextView urlLabel) {
        this.state = flag;
        this.dialog = dialog;
        this.activity = activity;
        this.formState = formState;
        this.nameField = nameField;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.kind = kind;
        this.nameLabel = nameLabel;
        this.usernameLabel = usernameLabel;
        this.passwordLabel = passwordLabel;
        this.urlLabel = urlLabel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SaveDraft credential = PearlPassAuthActivity.buildCredential(this.formState, this.nameField, this.usernameField, this.passwordField, this.kind);
        boolean noneMissing = UsernameHints.missingFields(credential.name, credential.username, credential.password).isEmpty();
        AlertDialog alertDialog = this.dialog;
        final PearlPassAuthActivity activity = this.activity;
        // While fields are missing, the labels are refreshed and the dialog stays open.
        if (!noneMissing) {
            PearlPassAuthActivity.updateSaveDialog(alertDialog, activity, this.nameLabel, this.usernameLabel, this.passwordLabel, this.urlLabel, this.formState, this.nameField, this.usernameField, this.passwordField, this.kind);
            return;
        }
        // Set before dismissing, so the shared cancel listener ignores any later cancel and keeps
        // the pending entry.
        this.state.value = true;
        alertDialog.dismiss();
        final String token = activity.getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.TOKEN");
        // Get, not remove: the entry stays in the cache for the step after unlock.
        PendingFill pendingFill = PendingCache.INSTANCE.get(token, System.currentTimeMillis());
        final Login login = pendingFill != null ? pendingFill.login : null;
        // A missing or expired entry ends here, and so does one that holds only a card.
        if (login == null) {
            Toast.makeText(activity, "That login expired before it was saved — sign in again to save it", 1).show();
            activity.finishCancelled();
        } else {
            // Both the edited credential and the original pending login are passed on, along with
            // the token.
            activity.requireUnlock(new AuthResultCallback(activity, credential, login, token)::f);
        }
    }
}
