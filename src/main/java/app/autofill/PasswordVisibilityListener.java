package app.autofill;

import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;

    public PasswordVisibilityListener(EditText passwordField) {
        this.passwordField = passwordField;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText passwordField = this.passwordField;
        // Changing the input type can move the cursor, so the previous selection end is kept and
        // put back, limited by 0 and the text length.
        int int_sel_end = passwordField.getSelectionEnd();
        // 145: text, visible password; 129: text, hidden password
        passwordField.setInputType(isChecked ? 145 : 129);
        int cut = d3.f_2.a(int_sel_end, 0, passwordField.getText().length());
        passwordField.setSelection(cut);
    }
}
