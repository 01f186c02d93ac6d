/*
 * Handles the save button of the save dialog. It rebuilds the credential from the draft and the
 * three fields, and while any field is missing it redraws the dialog and keeps it open. Otherwise
 * it sets the shared flag, dismisses the dialog and looks up the pending fill for the intent's
 * token. If a login is still cached, it asks the activity to unlock and hands an
 * AuthResultCallback the credential, the login and the token. If none is cached, it tells the user
 * the login expired and finishes as cancelled.
 */
package app.autofill;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cylenia.pearlpass.PearlPassAuthActivity;

import kotlin.jvm.internal.Ref;

public final class SaveClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final SaveDraft formState;
    public final String originalUsername;
    public final EditText nameField;
    public final EditText passwordField;
    public final TextView usernameSourceLabel;
    public final TextView nameSourceLabel;
    public final EditText usernameField;
    public final TextView passwordHint;
    public final TextView usernameHint;
    public final PearlPassAuthActivity activity;
    public final Ref.BooleanRef state;

    public SaveClickListener(Ref.BooleanRef flag, AlertDialog dialog, PearlPassAuthActivity activity, SaveDraft formState, EditText nameField, EditText usernameField, EditText passwordField, String originalUsername, TextView usernameHint, TextView passwordHint, TextView usernameSourceLabel, TextView nameSourceLabel) {
        this.state = flag;
        this.dialog = dialog;
        this.activity = activity;
        this.formState = formState;
        this.nameField = nameField;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.originalUsername = originalUsername;
        this.usernameHint = usernameHint;
        this.passwordHint = passwordHint;
        this.usernameSourceLabel = usernameSourceLabel;
        this.nameSourceLabel = nameSourceLabel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SaveDraft credential = PearlPassAuthActivity.buildCredential(this.formState, this.nameField, this.usernameField, this.passwordField, this.originalUsername);
        boolean noneMissing = UsernameHints.missingFields(credential.name, credential.username, credential.password).isEmpty();
        AlertDialog alertDialog = this.dialog;
        final PearlPassAuthActivity activity = this.activity;
        // Returning without dismissing is what keeps the dialog open. The refresh updates the
        // hints so the user can see what is missing.
        if (!noneMissing) {
            PearlPassAuthActivity.updateSaveDialog(alertDialog, activity, this.usernameHint, this.passwordHint, this.usernameSourceLabel, this.nameSourceLabel, this.formState, this.nameField, this.usernameField, this.passwordField, this.originalUsername);
            return;
        }
        // Set first, so the shared cancel handler, which returns early when the flag is true,
        // cannot discard the cached fill after this save.
        this.state.element = true;
        alertDialog.dismiss();
        final String token = activity.getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.TOKEN");
        // get leaves the entry in the cache, whereas the cancel path removes it. A null entry, or
        // one without a login, counts as expired.
        PendingFill pendingFill = PendingCache.INSTANCE.get(token, System.currentTimeMillis());
        final Login login = pendingFill != null ? pendingFill.login : null;
        if (login == null) {
            Toast.makeText(activity, "That login expired before it was saved — sign in again to save it", Toast.LENGTH_LONG).show();
            activity.finishCancelled();
        } else {
            activity.requireUnlock(new AuthResultCallback(activity, credential, login, token));
        }
    }
}
