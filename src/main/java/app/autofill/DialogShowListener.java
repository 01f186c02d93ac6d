/*
 * Finishes setting up the save dialog once it is on screen. It attaches one shared text watcher to
 * the name, username and password fields, refreshes the dialog through
 * PearlPassAuthActivity.updateSaveDialog, and installs a SaveClickListener on the positive button.
 * The BooleanRef it carries goes to that click listener and is the same flag the dialog's cancel
 * handler checks, so save and cancel each see whether the other already ran. Last, it focuses the
 * first field still missing and asks for the soft keyboard.
 */
package app.autofill;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cylenia.pearlpass.PearlPassAuthActivity;

import app.camera.TaskRunnable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

/**
 * Holds the views and values of one save dialog until onShow passes them on. It keeps no state of
 * its own beyond these references.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final SaveDraft formState;
    /**
     * One watcher instance is added to all three fields, so an edit to any of them reaches the
     * same handler.
     */
    public final AuthTextWatcher fieldWatcher;
    public final String originalUsername;
    public final EditText nameField;
    public final EditText passwordField;
    public final TextView usernameSourceLabel;
    public final TextView nameSourceLabel;
    public final EditText usernameField;
    public final TextView passwordHint;
    public final TextView usernameHint;
    public final PearlPassAuthActivity activity;
    /**
     * Becomes true once the dialog has been saved or cancelled.
     */
    public final Ref.BooleanRef state;

    public DialogShowListener(EditText nameField, EditText usernameField, EditText passwordField, AlertDialog dialog, SaveDraft formState, AuthTextWatcher fieldWatcher, PearlPassAuthActivity activity, TextView usernameHint, TextView passwordHint, TextView usernameSourceLabel, TextView nameSourceLabel, String originalUsername, Ref.BooleanRef flag) {
        this.nameField = nameField;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.dialog = dialog;
        this.formState = formState;
        this.fieldWatcher = fieldWatcher;
        this.activity = activity;
        this.usernameHint = usernameHint;
        this.passwordHint = passwordHint;
        this.usernameSourceLabel = usernameSourceLabel;
        this.nameSourceLabel = nameSourceLabel;
        this.originalUsername = originalUsername;
        this.state = flag;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        EditText[] elements = {this.nameField, this.usernameField, this.passwordField};
        for (EditText editText : CollectionsKt.listOf(elements)) {
            editText.addTextChangedListener(this.fieldWatcher);
        }
        AlertDialog alertDialog = this.dialog;
        PearlPassAuthActivity activity = this.activity;
        TextView usernameHint = this.usernameHint;
        TextView passwordHint = this.passwordHint;
        TextView usernameSourceLabel = this.usernameSourceLabel;
        TextView nameSourceLabel = this.nameSourceLabel;
        SaveDraft saveDraft = this.formState;
        String originalUsername = this.originalUsername;
        // Brings hints and source labels in line with the draft before the user types. The save
        // button makes the same call when fields are still missing.
        PearlPassAuthActivity.updateSaveDialog(alertDialog, activity, usernameHint, passwordHint, usernameSourceLabel, nameSourceLabel, saveDraft, this.nameField, this.usernameField, this.passwordField, originalUsername);
        // The positive button only exists after show. Replacing its click listener
        // keeps the dialog open while fields are missing, because the default handler would
        // dismiss it.
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The click listener gets the same views plus the shared flag, so it can redraw the dialog
        // or mark it as saved.
        Ref.BooleanRef flag = this.state;
        button.setOnClickListener(new SaveClickListener(flag, alertDialog, activity, saveDraft, this.nameField, this.usernameField, this.passwordField, originalUsername, usernameHint, passwordHint, usernameSourceLabel, nameSourceLabel));
        // Focus the first field that is still missing and bring up the keyboard.
        EditText focusField = null;
        // Missing fields are judged from the draft's name, username and password. When none is
        // missing, firstOrNull gives null, so no field is focused and the keyboard mode is left
        // unchanged.
        String firstMissing = (String) CollectionsKt.firstOrNull(UsernameHints.missingFields(saveDraft.name, saveDraft.username, saveDraft.password));
        if (firstMissing != null) {
            // For example, a first entry of "username" focuses the username field. Any string
            // other than the three names leaves focusField null.
            switch (firstMissing) {
                case "name":
                    focusField = this.nameField;
                    break;
                case "username":
                    focusField = this.usernameField;
                    break;
                case "password":
                    focusField = this.passwordField;
                    break;
            }
        }
        if (focusField != null) {
            focusField.requestFocus();
            // Puts the cursor at the end of the existing text: for "alice" the selection is index
            // 5, so typing appends.
            focusField.setSelection(focusField.getText().length());
            Window window = alertDialog.getWindow();
            if (window != null) {
                // The keyboard shows when the window takes focus.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            // Posting queues the task on the field's handler, so it runs after the current focus
            // request rather than inside onShow.
            focusField.post(new TaskRunnable(19, activity, focusField));
        }
    }
}
