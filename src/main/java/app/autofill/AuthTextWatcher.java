package app.autofill;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.cylenia.pearlpass.PearlPassAuthActivity;

/**
 * Re-runs the save dialog's checks after any edit to a field it is attached to. All views and
 * pendingCode are captured once at construction, so a later change to pendingCode is not seen
 * here.
 */
public final class AuthTextWatcher implements TextWatcher {
    public final AlertDialog alertDialog;
    public final PearlPassAuthActivity activity;
    public final TextView statusView;
    public final TextView messageView;
    public final TextView hintView;
    public final TextView linkView;
    public final SaveDraft validator;
    public final EditText passwordField;
    public final EditText confirmField;
    public final EditText codeField;
    public final String pendingCode;

    public AuthTextWatcher(AlertDialog alertDialog, PearlPassAuthActivity activity, TextView statusView, TextView messageView, TextView hintView, TextView linkView, SaveDraft validator, EditText passwordField, EditText confirmField, EditText codeField, String pendingCode) {
        this.alertDialog = alertDialog;
        this.activity = activity;
        this.statusView = statusView;
        this.messageView = messageView;
        this.hintView = hintView;
        this.linkView = linkView;
        this.validator = validator;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.codeField = codeField;
        this.pendingCode = pendingCode;
    }

    /**
     * Left empty: only the finished text matters, so all work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit re-evaluates the whole dialog, not just the field that changed.
        PearlPassAuthActivity.updateSaveDialog(this.alertDialog, this.activity, this.statusView, this.messageView, this.hintView, this.linkView, this.validator, this.passwordField, this.confirmField, this.codeField, this.pendingCode);
    }
}
