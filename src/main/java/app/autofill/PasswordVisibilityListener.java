/*
 * Switches a password field between shown and hidden text when its checkbox changes, keeping the
 * cursor where it was.
 */
package app.autofill;

import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.core.math.MathUtils;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;

    public PasswordVisibilityListener(EditText passwordField) {
        this.passwordField = passwordField;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText passwordField = this.passwordField;
        int selectionEnd = passwordField.getSelectionEnd();
        // 145: text, visible password; 129: text, hidden password
        passwordField.setInputType(isChecked ? 145 : 129);
        // The end read before the type change is clamped into 0..length before it is restored;
        // with no selection, for example, -1 becomes 0.
        int selection = MathUtils.clamp(selectionEnd, 0, passwordField.getText().length());
        passwordField.setSelection(selection);
    }
}
