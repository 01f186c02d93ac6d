/*
 * Handles a tap in one of two dialogs opened by `PearlPassAuthActivity`, chosen by `kind`. Kind 0
 * is a list of `VaultEntry` items, where the tapped index picks the login to fill; any other kind
 * is a master-password prompt. Both branches first set the `BooleanRef` shared with the dialog's
 * creator to true, marking the tap as handled. The list branch binds the entry to the requesting
 * app, then builds an autofill `Dataset` for the username and password field ids carried in the
 * activity's intent and returns it as the authentication result. The password branch checks the
 * typed password and either calls back with TRUE or reopens the prompt.
 */
package app.autofill;

import android.content.DialogInterface;
import android.content.Intent;
import android.service.autofill.Dataset;
import android.util.Log;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.EditText;
import android.widget.RemoteViews;

import com.google.android.gms.internal.mlkit_vision_face_bundled.AppDisplayName;
import com.cylenia.pearlpass.PearlPassAuthActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class AutofillDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Ref.BooleanRef state;
    public final PearlPassAuthActivity activity;
    /**
     * A List of `VaultEntry` for kind 0, and an `EditText` for any other kind.
     */
    public final Object input;
    /**
     * The requesting package name for kind 0, and a `Function1` taking a Boolean for any other
     * kind.
     */
    public final Object extra;

    public AutofillDialogListener(Ref.BooleanRef state, PearlPassAuthActivity activity, Object input, Object extra, int kind) {
        this.kind = kind;
        this.state = state;
        this.activity = activity;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Ref.BooleanRef state = this.state;
                PearlPassAuthActivity activity = this.activity;
                List entries = (List) this.input;
                String requestingPackage = (String) this.extra;
                state.element = true;
                // `which` is the tapped row, so `entries` must be in the same order as the
                // dialog's items.
                VaultEntry entry = (VaultEntry) entries.get(which);
                AutofillId usernameField = (AutofillId) activity.getIntent().getParcelableExtra("com.cylenia.pearlpass.pearlpass.USERNAME_FIELD");
                AutofillId passwordField = (AutofillId) activity.getIntent().getParcelableExtra("com.cylenia.pearlpass.pearlpass.PASSWORD_FIELD");
                // With neither field id there is nothing to fill, so the request is cancelled
                // before the entry is rewritten.
                if (usernameField == null && passwordField == null) {
                    activity.finishCancelled();
                    return;
                }
                // Bind the picked entry to the requesting app before filling.
                PackageFacts app = AppTrust.readPackageFacts(activity, requestingPackage);
                if (app != null) {
                    // Only the first certificate hash is used. If the package facts can't be read
                    // or the list is empty, the binding is skipped but the fill still goes ahead.
                    String hash = (String) CollectionsKt.firstOrNull(app.certSha256);
                    if (hash != null) {
                        try {
                            String id = entry.id;
                            String url = AppTrust.toAndroidAppUri(requestingPackage, hash);
                            // A failed rewrite is only logged, so the user still gets the login
                            // filled.
                            VaultStore.rewriteEntry(activity, id, new BlobUpdater(url, 1));
                        } catch (Exception e) {
                            Log.e("PearlPassAuth", "remember app binding failed: " + e);
                        }
                    }
                }
                RemoteViews presentation = new RemoteViews(activity.getPackageName(), android.R.layout.simple_list_item_2);
                String title = entry.title;
                String username = entry.username;
                // A blank title falls back to the app's display name in the dataset's row.
                presentation.setTextViewText(android.R.id.text1, StringsKt.isBlank(title) ? AppDisplayName.of(activity) : title);
                presentation.setTextViewText(android.R.id.text2, username);
                Dataset.Builder builder = new Dataset.Builder();
                // Each field is set only if its id arrived in the intent; for example, a form that
                // sent only a password field gets only the password.
                if (usernameField != null) {
                    builder.setValue(usernameField, AutofillValue.forText(username), presentation);
                }
                if (passwordField != null) {
                    builder.setValue(passwordField, AutofillValue.forText(entry.password), presentation);
                }
                Dataset dataset = builder.build();
                // The dataset is returned under the platform's autofill authentication-result
                // extra, which the autofill framework reads to fill the fields.
                Intent reply = new Intent().putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", dataset);
                activity.setResult(android.app.Activity.RESULT_OK, reply);
                activity.finish();
                return;
            }
            default: {
                Ref.BooleanRef state = this.state;
                PearlPassAuthActivity activity = this.activity;
                EditText passwordInput = (EditText) this.input;
                Function1 callback = (Function1) this.extra;
                state.element = true;
                boolean matched = false;
                try {
                    matched = VaultStore.unlockWithPassword(activity, passwordInput.getText().toString());
                } catch (Exception e) {
                    // a failed check counts as a wrong password
                }
                if (matched) {
                    callback.invoke(Boolean.TRUE);
                } else {
                    // A mismatch reopens the prompt with the same callback, so this branch only
                    // ever passes TRUE to it.
                    activity.showMasterPasswordDialog("That password didn't match. Try again.", callback);
                }
                return;
            }
        }
    }
}
