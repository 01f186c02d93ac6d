/*
 * Connects edits in the save dialog's fields to PearlPassAuthActivity.updateSaveDialog. It keeps
 * the dialog, the activity, the hint and source-label views, the draft, the three edit fields and
 * originalUsername, and passes all eleven to that static method, unchanged and in its parameter
 * order, on every afterTextChanged. The other two TextWatcher callbacks do nothing, so the checks
 * run only once an edit has been applied.
 */
package app.autofill;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.cylenia.pearlpass.PearlPassAuthActivity;

/**
 * Re-runs the save dialog's checks after any edit to a field it is attached to. All views and
 * originalUsername are captured once at construction, so a later change to it is not seen here.
 */
public final class AuthTextWatcher implements TextWatcher {
    public final AlertDialog alertDialog;
    public final PearlPassAuthActivity activity;
    public final TextView usernameHint;
    public final TextView passwordHint;
    public final TextView usernameSourceLabel;
    public final TextView nameSourceLabel;
    public final SaveDraft draft;
    public final EditText nameField;
    public final EditText usernameField;
    public final EditText passwordField;
    /**
     * Passed through to updateSaveDialog as given; this class never reads or compares it.
     */
    public final String originalUsername;

    public AuthTextWatcher(AlertDialog alertDialog, PearlPassAuthActivity activity, TextView usernameHint, TextView passwordHint, TextView usernameSourceLabel, TextView nameSourceLabel, SaveDraft draft, EditText nameField, EditText usernameField, EditText passwordField, String originalUsername) {
        this.alertDialog = alertDialog;
        this.activity = activity;
        this.usernameHint = usernameHint;
        this.passwordHint = passwordHint;
        this.usernameSourceLabel = usernameSourceLabel;
        this.nameSourceLabel = nameSourceLabel;
        this.draft = draft;
        this.nameField = nameField;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.originalUsername = originalUsername;
    }

    /**
     * Left empty because the checks need the finished text, which only afterTextChanged sees.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The editable argument is not used; updateSaveDialog gets all three EditText views
        // instead, so it works from every field's current text, not only the edited one.
        PearlPassAuthActivity.updateSaveDialog(this.alertDialog, this.activity, this.usernameHint, this.passwordHint, this.usernameSourceLabel, this.nameSourceLabel, this.draft, this.nameField, this.usernameField, this.passwordField, this.originalUsername);
    }
}
