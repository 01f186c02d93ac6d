/*
 * Acts as the autofill authentication screen: onCreate reads the FILL_KIND extra and routes to a
 * vault unlock, a login picker, a save confirmation, a generated-password fill or, for any other
 * kind, a single-entry fill behind a biometric or device-credential prompt. requireUnlock chooses
 * among an already-unlocked vault, a keystore-held fingerprint key, a plain fingerprint prompt and
 * the master-password dialog, then hands the outcome to a callback. Fill paths build a Dataset
 * against AutofillIds from the launch intent and return it under the framework's
 * authentication-result extra, or end through finishCancelled. The save path reads a PendingFill
 * from PendingCache by token and current time. Its dialog is refreshed through buildCredential and
 * updateSaveDialog, whose arguments also go to AuthTextWatcher.
 */
package com.cylenia.pearlpass;

import helpers.Strings;

import kotlin.NoWhenBranchMatchedException;

import app.camera.MultiFunction;
import app.camera.CallbackDispatcher;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricManager.Authenticators;
import android.os.Bundle;
import android.service.autofill.Dataset;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.biometric.BiometricPrompt;

import app.autofill.AuthTextWatcher;
import app.autofill.CardDetails;
import app.autofill.VaultCrypto;
import app.autofill.Identity;
import app.autofill.KeyStorageMode;
import app.autofill.Login;
import app.autofill.PendingFill;
import app.autofill.PendingCache;
import app.autofill.FieldKind;
import app.autofill.UsernameHints;
import app.autofill.AppTrust;
import app.autofill.VaultEntry;
import app.autofill.DialogShowListener;
import app.autofill.VaultStore;
import app.autofill.UrlHosts;
import app.autofill.AutofillDialogListener;
import app.autofill.CredentialSource;
import app.autofill.SaveDialogListener;
import app.autofill.UnlockMethod;
import app.autofill.UnlockRequestCallback;
import app.autofill.MasterPasswordDialogListener;
import app.autofill.CancelClickListener;
import app.autofill.CancelDismissListener;
import app.autofill.PasswordVisibilityListener;
import app.autofill.SaveDraft;
import autofill.AuthPromptCallback;
import app.autofill.UnlockCallback;
import app.autofill.ResultHandler;
import app.autofill.DialogCancelListener;

import biometric.BioKeystoreStatus;
import biometric.BioPromptText;

import com.google.android.gms.internal.mlkit_vision_face_bundled.AppDisplayName;
import com.google.android.gms.internal.mlkit_vision_face_bundled.FillValues;
import com.google.android.gms.internal.mlkit_vision_face_bundled.BiometricKeystore;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Autofill authentication activity. Depending on the launch intent's
 * FILL_KIND it unlocks the vault, lets you pick a login to fill, confirms
 * saving a captured login, fills a freshly generated password, or fills a
 * single entry (login, card, identity or one-time code) per field.
 */
public final class PearlPassAuthActivity extends FragmentActivity {

    /**
     * Same value as Activity.RESULT_CANCELED, which finishCancelled passes to setResult.
     */
    public static final int CANCELED_RESULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before anything touches the window or the fragment machinery
        // that BiometricPrompt relies on.
        super.onCreate(savedInstanceState);
        // A missing FILL_KIND, or a value no case matches, falls through the switch to the
        // single-entry path below, which needs an ENTRY_ID extra.
        String fillKind = getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.FILL_KIND");
        if (fillKind != null) {
            switch (fillKind) {
                case "unlock":
                    // The callback is built with this activity and the variant 1 and receives the
                    // Boolean that requireUnlock reports.
                    requireUnlock(new UnlockCallback(this, 1));
                    return;
                case "pick":
                    // isLocked is read here, before any unlock runs, so the callback gets the lock
                    // state as it was at launch rather than after unlocking.
                    requireUnlock(new UnlockRequestCallback(this, VaultStore.isLocked()));
                    return;
                case "save": {
                    // The lookup takes both the token and the current time, so an entry can be
                    // missing either because the token is unknown or because the cache treats it
                    // as expired at this moment.
                    PendingFill pending = PendingCache.INSTANCE.get(
                            getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.TOKEN"),
                            System.currentTimeMillis());
                    Login login = pending != null ? pending.login : null;
                    if (login != null) {
                        String name = login.title;
                        // The secure flag goes on before the dialog can show the captured
                        // password.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        String username = login.username;
                        String password = login.password;
                        // A blank name or username gets source NONE, so a source label is never
                        // attached to empty text.
                        CredentialSource nameSource = StringsKt.isBlank(name) ? CredentialSource.NONE : login.titleSource;
                        CredentialSource userSource = StringsKt.isBlank(username) ? CredentialSource.NONE : login.usernameSource;
                        // The fields missing at launch become the draft's asked set;
                        // showSaveDialog shows a prompt only for the names in this set.
                        Set asked = CollectionsKt.toSet(UsernameHints.missingFields(name, username, login.password));
                        // No lead line is passed on this path, so showSaveDialog may add its
                        // locked-vault notice instead.
                        showSaveDialog(new SaveDraft(name, username, password, nameSource, userSource, asked), null);
                        return;
                    }
                    // With no pending login to confirm, the vault is unlocked first and the
                    // callback, variant 2, takes over.
                    requireUnlock(new UnlockCallback(this, 2));
                    return;
                }
                case "generate": {
                    // Fill every requested field with a freshly generated password.
                    List fields = getFieldsFromIntent();
                    // Checked before generating, so no password is generated or recorded when
                    // there is nowhere to put it.
                    if (fields.isEmpty()) {
                        finishCancelled();
                        return;
                    }
                    String pw;
                    try {
                        // A generation failure logs only the exception's class name and cancels,
                        // so no fill happens.
                        pw = VaultCrypto.generatePassword();
                    } catch (Exception e) {
                        Log.w("PearlPassAuth", "generate failed: ".concat(e.getClass().getSimpleName()));
                        finishCancelled();
                        return;
                    }
                    try {
                        // A failure to record is only logged; the fill still goes ahead with the
                        // generated password.
                        VaultStore.recordGeneratedPassword(this, pw, getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.ORIGIN"));
                    } catch (Exception e) {
                        Strings.logFailure(e, "recordGeneratedPassword failed: ", "PearlPassAuth");
                    }
                    RemoteViews presentation = new RemoteViews(getPackageName(), android.R.layout.simple_list_item_1);
                    presentation.setTextViewText(android.R.id.text1, AppDisplayName.of(this).concat(" generated password"));
                    Dataset.Builder dataset = new Dataset.Builder();
                    // The field kind in each pair is ignored: every listed field receives the same
                    // password. With two fields, both get an identical value.
                    for (Object o : fields) {
                        Pair p = (Pair) o;
                        dataset.setValue((AutofillId) p.getFirst(), AutofillValue.forText(pw), presentation);
                    }
                    // The dataset goes back to the autofill framework under its standard result
                    // extra.
                    setResult(RESULT_OK, new Intent().putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", dataset.build()));
                    // The result is set before finish, so the framework receives the dataset.
                    finish();
                    return;
                }
                default:
                    break;
            }
        }
        String entryId = getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.ENTRY_ID");
        // Without an entry id there is nothing to fill, so the activity cancels.
        if (entryId == null) { finishCancelled(); return; }
        int canAuth;
        try {
            // Strong biometrics and the device PIN, pattern or password are both accepted, so a
            // phone with only a screen lock still returns BIOMETRIC_SUCCESS.
            canAuth = BiometricManager.from(this).canAuthenticate(Authenticators.BIOMETRIC_STRONG | Authenticators.DEVICE_CREDENTIAL);
        } catch (Exception e) {
            Strings.logFailure(e, "canAuthenticate failed: ", "PearlPassAuth");
            canAuth = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE; // any non-zero value falls back to the master password
        }
        // Any code but BIOMETRIC_SUCCESS, including the one set on failure, skips the system prompt
        // and goes to the master password dialog.
        if (canAuth != BiometricManager.BIOMETRIC_SUCCESS) {
            // The fallback dialog unlocks with the master password and then fills this same entry.
            showFingerprintFallbackDialog(entryId);
            return;
        }
        // The main executor delivers the prompt's callbacks on the UI thread, where the fallback
        // dialog and the result can be handled directly.
        Executor executor = getMainExecutor();
        // The callback is given the entry id and the variant 0, so a successful prompt can lead to
        // filling that entry.
        BiometricPrompt prompt = new BiometricPrompt(this, executor, new AuthPromptCallback(this, entryId, 0));
        BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
        promptBuilder.setTitle("Unlock ".concat(AppDisplayName.of(this)));
        promptBuilder.setSubtitle("Confirm it's you to fill this password");
        // This must match the value checked above.
        promptBuilder.setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG | Authenticators.DEVICE_CREDENTIAL);
        // No negative button text is set: the androidx builder rejects one when DEVICE_CREDENTIAL
        // is allowed, because the system supplies its own credential option.
        BiometricPrompt.PromptInfo promptInfo = promptBuilder.build();
        try {
            // authenticate can throw on some devices even after canAuthenticate succeeded, so a
            // throw also leads to the master-password fallback.
            prompt.authenticate(promptInfo);
        } catch (Exception e) {
            Log.w("PearlPassAuth", "authenticate() failed: ".concat(e.getClass().getSimpleName()));
            showFingerprintFallbackDialog(entryId);
        }
    }

    /**
     * Rebuilds the save draft from the dialog's fields. A name or username
     * that no longer matches the original value is marked as typed.
     */
    public static final SaveDraft buildCredential(SaveDraft draft, EditText nameBox, EditText userBox, EditText pwBox, String originalUser) {
        // All three values are read fresh from the boxes each time, so the draft always mirrors
        // what is on screen.
        String name = nameBox.getText().toString();
        String user = userBox.getText().toString();
        String pw = pwBox.getText().toString();
        // The name is compared with the draft's own name, while the username is compared with
        // originalUser. For example, if the draft name is Mail and the box reads Mail2, the source
        // becomes TYPED; if the box is edited back to Mail, the draft's source returns.
        CredentialSource nameSource = Intrinsics.areEqual(nameBox.getText().toString(), draft.name) ? draft.nameSource : CredentialSource.TYPED;
        CredentialSource userSource = Intrinsics.areEqual(userBox.getText().toString(), originalUser) ? draft.usernameSource : CredentialSource.TYPED;
        // The asked set is carried over unchanged, so the prompts chosen at launch stay the same
        // while the user edits.
        Set asked = draft.asked;
        return new SaveDraft(name, user, pw, nameSource, userSource, asked);
    }

    /**
     * Refreshes the save dialog from the live fields: enables Save only when
     * nothing is missing, updates the title, the prompts and the source labels.
     */
    public static final void updateSaveDialog(AlertDialog dialog, PearlPassAuthActivity ctx, TextView userHint, TextView pwHint, TextView userSourceLabel, TextView nameSourceLabel, SaveDraft draft, EditText nameBox, EditText userBox, EditText pwBox, String originalUser) {
        // The live draft is rebuilt from the boxes, so every check below uses the current text and
        // not the launch values.
        SaveDraft live = buildCredential(draft, nameBox, userBox, pwBox, originalUser);
        CredentialSource userSource = live.usernameSource;
        String name = live.name;
        String user = live.username;
        // An empty missing list is the only state in which Save is enabled.
        List missing = UsernameHints.missingFields(name, user, live.password);
        // getButton returns null until the dialog has been shown, hence the check.
        View ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (ok != null) ok.setEnabled(missing.isEmpty());
        // The title is recomputed from the live name and username, so it follows what the user
        // types.
        dialog.setTitle("Save " + UsernameHints.passwordLabel(name, user) + " to " + AppDisplayName.of(ctx) + "?");
        // Only hints that were shown at creation are updated, so a prompt that was not asked for
        // never appears later.
        if (userHint.getVisibility() == View.VISIBLE) userHint.setText(UsernameHints.promptFor("username", name));
        if (pwHint.getVisibility() == View.VISIBLE) pwHint.setText(UsernameHints.promptFor("password", name));
        // The label stays visible only while the username's source reports isStoredSource and the
        // text is not blank.
        userSourceLabel.setVisibility((userSource.isStoredSource() && !StringsKt.isBlank(user)) ? View.VISIBLE : View.GONE);
        // sourceHint may return null; the label then gets empty text, while its visibility is
        // decided separately above.
        String userSourceText = UsernameHints.sourceHint(userSource, name);
        userSourceLabel.setText(userSourceText == null ? "" : userSourceText);
        // Only the visibility of the name source label changes here; its text stays as set when
        // the dialog was built.
        nameSourceLabel.setVisibility((live.nameSource.isStoredSource() && !StringsKt.isBlank(name)) ? View.VISIBLE : View.GONE);
    }

    /** The save dialog's label factory; hidden when there is no text. */
    public static final TextView createLabel(Context context, float density, String text, Integer color, float size, boolean bold) {
        TextView tv = new TextView(context);
        // A null text becomes an empty string, which the visibility rule below then hides.
        tv.setText(text != null ? text : "");
        tv.setTextSize(size);
        // With a null colour the theme's default text colour is kept.
        if (color != null) {
            tv.setTextColor(color);
        }
        // Bold is applied on top of the current typeface.
        if (bold) tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        // Null and empty text both give GONE, so an unused label takes up no space in the layout.
        tv.setVisibility((text != null && text.length() != 0) ? View.VISIBLE : View.GONE);
        // The top padding is 6 dp; at density 2.0 that is 12 px.
        tv.setPadding(0, (int) (6 * density), 0, 0);
        return tv;
    }

    /**
     * {@link #createLabel} with defaults chosen by {@code mask}: bit 8 drops the
     * colour, bit 0x10 uses size 13, bit 0x20 turns bold off.
     */
    public static TextView createLabelDefaults(Context context, float density, String text, Integer color, float size, int mask) {
        // Examples: mask 8 drops the colour and keeps bold with the given size; mask 32 keeps the
        // colour and size but is not bold; mask 40 (8 | 0x20) drops the colour and is not bold;
        // mask 48 (0x10 | 0x20) keeps the colour, uses size 13 and is not bold. A mask of 0 keeps
        // every argument and makes the label bold.
        return createLabel(context, density, text, (mask & 8) != 0 ? null : color, (mask & 0x10) != 0 ? 13.0F : size, (mask & 0x20) == 0);
    }

    /** Master-password unlock dialog; the result goes to {@code onResult}. */
    public final void showMasterPasswordDialog(String rekeyNotice, Function1 onResult) {
        // The field is kept in a padded container rather than passed to setView directly, so it
        // does not touch the dialog's edges.
        EditText field = new EditText(this);
        // A password field masks the typed text.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.setHint("Master password");
        // Sixteen dp converted to pixels; at density 3.0 the sides get 48 px and the top half of
        // that, 24 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        FrameLayout container = new FrameLayout(this);
        container.setPadding(pad, pad / 2, pad, 0);
        container.addView(field);
        // The Unlock, Cancel and cancel listeners all get this same BooleanRef together with onResult.
        Ref.BooleanRef done = new Ref.BooleanRef();
        // The default message is used unless rekeyNotice is given; requireUnlock passes a notice
        // only in its invalidated-fingerprint case.
        new AlertDialog.Builder(this).setTitle("Unlock ".concat(AppDisplayName.of(this)))
                .setMessage(rekeyNotice != null ? rekeyNotice : "Enter your master password to use your saved passwords here.")
                .setView(container)
                .setPositiveButton("Unlock", new AutofillDialogListener(done, this, field, onResult, 1))
                .setNegativeButton("Cancel", new SaveDialogListener(done, onResult, 2))
                .setOnCancelListener(new DialogCancelListener(done, onResult, 2))
                .show();
    }

    /**
     * setResult comes before finish so the cancelled result is the one delivered to the caller.
     */
    public final void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Pairs the intent's field ids with their kinds by position; kinds that
     * aren't known are skipped.
     */
    public final List getFieldsFromIntent() {
        // Either list missing gives an empty result, which every caller treats as nothing to fill.
        ArrayList<AutofillId> ids = getIntent().getParcelableArrayListExtra("com.cylenia.pearlpass.pearlpass.FIELD_IDS");
        if (ids == null) return CollectionsKt.emptyList();
        ArrayList<String> kinds = getIntent().getStringArrayListExtra("com.cylenia.pearlpass.pearlpass.FIELD_KINDS");
        if (kinds == null) return CollectionsKt.emptyList();
        ArrayList fields = new ArrayList();
        // zip stops at the shorter list, so three ids with two kinds give at most two pairs; ids
        // and kinds are matched only by position.
        for (Pair<AutofillId, String> pair : CollectionsKt.zip(ids, kinds)) {
            AutofillId id = pair.getFirst();
            String kindName = pair.getSecond();
            FieldKind kind;
            try {
                // valueOf throws IllegalArgumentException for a name that is not a FieldKind
                // constant; that pair is then skipped, not failed.
                kind = FieldKind.valueOf(kindName);
            } catch (IllegalArgumentException e) {
                kind = null;
            }
            Pair field = kind == null ? null : new Pair(id, kind);
            if (field != null) {
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Shown when fingerprint can't be used: unlock with the master password,
     * then fill the chosen entry.
     */
    public final void showFingerprintFallbackDialog(String entryId) {
        // The same masked field and padding as the master-password dialog, but the positive
        // listener receives the entry id so the entry can be filled after unlocking.
        EditText field = new EditText(this);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.setHint("Master password");
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        FrameLayout container = new FrameLayout(this);
        container.setPadding(pad, pad / 2, pad, 0);
        container.addView(field);
        new AlertDialog.Builder(this).setTitle("Unlock ".concat(AppDisplayName.of(this)))
                .setMessage("Fingerprint isn't set up on this device — " + "enter your master password to fill this login.")
                .setView(container)
                .setCancelable(false)
                .setPositiveButton("Unlock", new MasterPasswordDialogListener(this, field, entryId))
                .setNegativeButton("Cancel", new CancelClickListener(this))
                .setOnCancelListener(new CancelDismissListener(this))
                .show();
    }

    public final void showLoginPicker() {
        // The requester is read here but checked for null only after sorting; a null requester
        // still cancels the picker.
        String requester = getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.REQUESTER");
        List entries = VaultStore.getLoginEntries();
        String lowered;
        if (requester != null) {
            lowered = requester.toLowerCase(Locale.ROOT);
        } else {
            lowered = null;
        }
        // Turn the requester's reverse-domain name into a domain
        // (e.g. com.example.app -> example.com) used to rank the logins.
        List domains = CollectionsKt.emptyList();
        // A null or blank requester leaves domains empty, and the ranking selector gets only the
        // lowered name, which may be null.
        if (lowered != null && !StringsKt.isBlank(lowered)) {
            String lower = lowered.toLowerCase(Locale.ROOT);
            ArrayList labels = new ArrayList();
            // Splitting on dots and dropping empty labels turns com.example.app into the labels
            // com, example and app; a doubled dot adds no empty label.
            for (Object o : StringsKt.split(lower, new char[]{'.'}, false, 0)) {
                if (((String) o).length() > 0) {
                    labels.add(o);
                }
            }
            // One label alone cannot form a domain, so at least two are needed.
            if (labels.size() >= 2) {
                String tld = (String) labels.get(0);
                // The first label must appear in UrlHosts.topLevelDomains, or no domain is
                // derived.
                if (UrlHosts.topLevelDomains.contains(tld)) {
                    // When the second label is a listed second-level domain, a third label is
                    // needed: uk.co.shop.app gives shop.co.uk, provided uk and co are in those
                    // sets. With only two labels in that case no domain is derived.
                    if (UrlHosts.secondLevelDomains.contains(labels.get(1))) {
                        if (labels.size() >= 3) {
                            domains = CollectionsKt.listOf(labels.get(2) + "." + labels.get(1) + "." + tld);
                        }
                    } else {
                        // Otherwise the first two labels are reversed, as org.sample.app gives
                        // sample.org.
                        domains = CollectionsKt.listOf(labels.get(1) + "." + tld);
                    }
                }
            }
        }
        ArrayList logins = new ArrayList();
        for (Object o : entries) {
            // Only entries whose kind is exactly login are offered; cards, identities and other
            // kinds are skipped.
            if (Intrinsics.areEqual(((VaultEntry) o).kind, "login")) {
                logins.add(o);
            }
        }
        // compareBy applies its selectors in order, so the second selector only orders logins the
        // first one ranks equally.
        List picked = CollectionsKt.sortedWith(logins, ComparisonsKt.compareBy(new CallbackDispatcher(lowered, domains, 4), new MultiFunction(12)));
        if (requester == null || picked.isEmpty()) { finishCancelled(); return; }
        String app = AppTrust.appLabel(this, requester);
        // Labels are built in the sorted order, so the index of a tapped item matches the index of
        // its entry in picked, which the item listener receives.
        ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(picked, 10));
        for (Object o : picked) {
            VaultEntry e = (VaultEntry) o;
            String titleOrApp = e.title;
            String username = e.username;
            // Blank as well as empty titles are replaced, so a title of only spaces also shows the
            // display name.
            if (StringsKt.isBlank(titleOrApp)) {
                titleOrApp = AppDisplayName.of(this);
            }
            // A blank username adds no " — " suffix, and a blank title is replaced by AppDisplayName.of(this).
            String userLine = !StringsKt.isBlank(username) ? " — ".concat(username) : "";
            labels.add(titleOrApp + userLine);
        }
        String[] pickerItems = (String[]) labels.toArray(new String[0]);
        // The Cancel button, the item listener and the cancel listener share this one BooleanRef.
        Ref.BooleanRef done = new Ref.BooleanRef();
        new AlertDialog.Builder(this).setTitle("Fill a login into " + app + " (" + requester + ")?")
                .setItems(pickerItems, new AutofillDialogListener(done, this, picked, requester, 0))
                .setNegativeButton("Cancel", new SaveDialogListener(done, this, 0))
                .setOnCancelListener(new DialogCancelListener(done, this, 1))
                .show();
    }

    /**
     * The save-login confirm dialog. {@code lead} is an optional line shown
     * at the top. Save stays disabled until nothing is missing.
     */
    public final void showSaveDialog(SaveDraft draft, String lead) {
        // The pending login is looked up again here rather than taken from the draft, so an entry
        // that expired after the draft was built is caught before the dialog appears.
        String token = getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.TOKEN");
        PendingFill pending = PendingCache.INSTANCE.get(token, System.currentTimeMillis());
        final Login lifted = pending != null ? pending.login : null;
        if (lifted == null) {
            // The toast explains why the dialog does not appear, then the activity cancels.
            Toast.makeText(this, "That login expired before it was saved — sign in again to save it", Toast.LENGTH_LONG).show();
            finishCancelled();
            return;
        }

        int uiMode = getResources().getConfiguration().uiMode;
        // The dialog theme and both hint colours follow the night mode.
        boolean dark = (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // The dialog theme is chosen explicitly from the night flag rather than inherited from the
        // activity theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, dark ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        // Views are created from the builder's themed context so their colours match the chosen
        // dialog theme.
        Context context = builder.getContext();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        // Lighter colours for the dark theme and darker ones for the light theme, to keep the
        // labels readable on either background.
        int chipOnColor = Color.parseColor(dark ? "#FF8A80" : "#B3261E");
        int hintColor = Color.parseColor(dark ? "#FFD180" : "#8A5300");

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad / 2, pad, 0);

        // A null lead gives a hidden label, so the line takes no space when there is nothing to
        // lead with.
        content.addView(createLabel(context, density, lead, chipOnColor, 14f, true));
        // The locked notice appears only when there is no lead line, so the two never show
        // together; mask 48 gives size 13, not bold, in the hint colour.
        if (lead == null && VaultStore.isLocked()) {
            content.addView(createLabelDefaults(context, density, AppDisplayName.of(this).concat(" is locked. Tap Save to unlock it — your login is kept until then."), hintColor, 0f, 48));
        }
        Set asked = draft.asked;
        String username = draft.username;
        String capName = draft.name;
        // With no name prompt the label stays hidden for good, since updateSaveDialog refreshes
        // only the username and password hints.
        String namePrompt = asked.contains("name") ? UsernameHints.promptFor("name", null) : null;

        // Mask 8 drops the colour and keeps bold, at size 15, like the other two prompt labels.
        TextView nameHint = createLabelDefaults(context, density, namePrompt, null, 15f, 8);
        content.addView(createLabelDefaults(context, density, "App or site", null, 12f, 40));
        content.addView(nameHint);
        EditText nameBox = new EditText(context);
        nameBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        nameBox.setHint("e.g. Roblox");
        nameBox.setText(capName);
        content.addView(nameBox);

        // Visible at first only for a stored name source; after that updateSaveDialog toggles its
        // visibility while the text stays fixed.
        TextView nameSourceLabel = createLabelDefaults(context, density, draft.nameSource.isStoredSource() ? "Name from the app's package — check it" : null, hintColor, 12f, 32);
        content.addView(nameSourceLabel);

        // Where the login was captured: an app name or a host.
        String facet = lifted.url;
        // With no URL there is no Saved for line at all.
        if (facet != null) {
            // An Android app URI shows as the app plus its first part; otherwise the host is used,
            // and if no host can be read the raw URL is shown.
            Pair appFacet = AppTrust.parseAndroidAppUri(facet);
            if (appFacet != null) {
                facet = "the app " + appFacet.getFirst();
            } else {
                String host = UrlHosts.hostFromUrl(facet);
                if (host != null) {
                    facet = host;
                }
            }
            content.addView(createLabelDefaults(context, density, "Saved for " + facet, null, 11f, 40));
        }

        content.addView(createLabelDefaults(context, density, "Username", null, 12f, 40));
        // The prompt is chosen only if username was among the fields asked for at launch;
        // otherwise the label stays hidden and is never updated.
        String userPrompt = asked.contains("username") ? UsernameHints.promptFor("username", StringsKt.trim(capName).toString()) : null;
        TextView userHint = createLabelDefaults(context, density, userPrompt, null, 15f, 8);
        content.addView(userHint);
        EditText userBox = new EditText(context);
        userBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        userBox.setHint("Username, email or phone");
        userBox.setText(username);
        // The username, password and name boxes are marked not important for autofill so the
        // framework does not treat this dialog as a form to fill or save.
        userBox.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        content.addView(userBox);
        // originalUser is the baseline that buildCredential compares against to decide whether the
        // username was typed.
        String originalUser = draft.username;
        // sourceHint may return null, which leaves this label hidden until updateSaveDialog shows
        // it.
        String userSourceText = UsernameHints.sourceHint(draft.usernameSource, capName);
        TextView userSourceLabel = createLabelDefaults(context, density, userSourceText, hintColor, 12f, 32);
        content.addView(userSourceLabel);

        content.addView(createLabelDefaults(context, density, "Password", null, 12f, 40));
        String pwPrompt = asked.contains("password") ? UsernameHints.promptFor("password", StringsKt.trim(capName).toString()) : null;
        TextView passwordHint = createLabelDefaults(context, density, pwPrompt, null, 15f, 8);
        content.addView(passwordHint);
        EditText passwordBox = new EditText(context);
        passwordBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordBox.setHint("Password");
        passwordBox.setText(draft.password);
        passwordBox.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        nameBox.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        content.addView(passwordBox);
        CheckBox showBox = new CheckBox(context);
        showBox.setText("Show password");
        // The checkbox listener is given only the password box; it does not affect the other
        // fields.
        showBox.setOnCheckedChangeListener(new PasswordVisibilityListener(passwordBox));
        content.addView(showBox);

        // This flag is shared by the Don't save button, the cancel listener and the show listener.
        Ref.BooleanRef savedPromise = new Ref.BooleanRef();
        AlertDialog.Builder title = builder.setTitle("Save " + UsernameHints.passwordLabel(capName, username) + " to " + AppDisplayName.of(this) + "?");
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        // Save gets a null listener here; DialogShowListener receives the dialog, the boxes, the
        // watcher and savedPromise, and runs once the buttons exist.
        AlertDialog dialog = title.setView(scroll).setPositiveButton("Save", null).setNegativeButton("Don't save", new SaveDialogListener(savedPromise, this, 1)).setOnCancelListener(new DialogCancelListener(savedPromise, this, 0)).create();
        // Outside taps do not dismiss the dialog, so a captured login is not lost by accident.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // FLAG_SECURE on the dialog's own window keeps the shown password out of screenshots.
        if (window != null) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        AuthTextWatcher watcher = new AuthTextWatcher(dialog, this, userHint, passwordHint, userSourceLabel, nameSourceLabel, draft, nameBox, userBox, passwordBox, originalUser);
        DialogShowListener showListener = new DialogShowListener(nameBox, userBox, passwordBox, dialog, draft, watcher, this, userHint, passwordHint, userSourceLabel, nameSourceLabel, originalUser, savedPromise);
        // The show listener is set before show so it is in place when the dialog first appears.
        dialog.setOnShowListener(showListener);
        dialog.show();
    }

    /**
     * Fills the entry with the given id into the requested fields, by the
     * intent's fill kind (login, card, otp or identity).
     */
    public final void fillEntry(String entryId) {
        VaultEntry entry = null;
        // While the vault is locked no search happens, entry stays null and the activity cancels.
        if (!VaultStore.isLocked()) {
            VaultStore.touchLastAccess();
            // The first entry with a matching id is used; any later duplicate is ignored.
            for (Object o : VaultStore.entries) {
                if (Intrinsics.areEqual(((VaultEntry) o).id, entryId)) {
                    entry = (VaultEntry) o;
                    break;
                }
            }
        }
        if (entry == null) {
            finishCancelled();
            return;
        }
        Dataset.Builder builder = new Dataset.Builder();
        String fillKind = getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.FILL_KIND");
        // A missing kind is treated as login, and every kind other than card, otp and identity
        // falls to the default login branch.
        if (fillKind == null) {
            fillKind = "login";
        }
        boolean filled = false;
        switch (fillKind) {
            case "card": {
                CardDetails card = entry.card;
                if (card == null) {
                    finishCancelled();
                    return;
                }
                // The same two lines are shared by every card field's presentation.
                Pair lines = FillValues.cardLines(entry);
                String line1 = (String) lines.getFirst();
                String line2 = (String) lines.getSecond();
                RemoteViews views = new RemoteViews(getPackageName(), android.R.layout.simple_list_item_2);
                views.setTextViewText(android.R.id.text1, line1);
                views.setTextViewText(android.R.id.text2, line2);
                int[] maxLengths = getIntent().getIntArrayExtra("com.cylenia.pearlpass.pearlpass.FIELD_MAXLEN");
                int index = 0;
                for (Object o : getFieldsFromIntent()) {
                    Pair field = (Pair) o;
                    AutofillId id = (AutofillId) field.getFirst();
                    FieldKind kind = (FieldKind) field.getSecond();
                    // Per-field maximum length by position, -1 when not given.
                    int maxLength = -1;
                    // Lengths are matched by position in the fields list; with lengths of 16 and 2
                    // and three fields, the third gets -1.
                    if (maxLengths != null && index >= 0 && index < maxLengths.length) {
                        maxLength = maxLengths[index];
                    }
                    index++;
                    // The card value is computed per field from its kind and its length limit.
                    String value = FillValues.cardValue(card, kind, maxLength);
                    // A field for which cardValue returns null is left unset while the others still
                    // fill.
                    if (value == null) {
                        continue;
                    }
                    builder.setValue(id, AutofillValue.forText(value), views);
                    filled = true;
                }
                break;
            }
            case "otp": {
                String secret = entry.totp;
                // A null or blank secret means there is no code to generate, so the activity
                // cancels.
                if (secret == null || StringsKt.isBlank(secret)) {
                    finishCancelled();
                    return;
                }
                String code;
                try {
                    // A failure to generate the code logs only the exception's class name and
                    // cancels.
                    code = VaultCrypto.totpCode(secret);
                } catch (Exception e) {
                    Log.w("PearlPassAuth", "totp failed: ".concat(e.getClass().getSimpleName()));
                    finishCancelled();
                    return;
                }
                RemoteViews views = new RemoteViews(getPackageName(), android.R.layout.simple_list_item_1);
                String entryTitle = entry.title;
                // The item reads Code, the code, a middle dot and the title, or the display name
                // when the title is blank.
                views.setTextViewText(android.R.id.text1, "Code " + code + " · " + (StringsKt.isBlank(entryTitle) ? AppDisplayName.of(this) : entryTitle));
                // As with generated passwords, the same code goes into every requested field
                // whatever its kind.
                for (Object o : getFieldsFromIntent()) {
                    Pair field = (Pair) o;
                    builder.setValue((AutofillId) field.getFirst(), AutofillValue.forText(code), views);
                    filled = true;
                }
                break;
            }
            case "identity": {
                Identity identity = entry.identity;
                if (identity == null) {
                    finishCancelled();
                    return;
                }
                RemoteViews views = new RemoteViews(getPackageName(), android.R.layout.simple_list_item_2);
                String entryTitle = entry.title;
                views.setTextViewText(android.R.id.text1, StringsKt.isBlank(entryTitle) ? AppDisplayName.of(this) : entryTitle);
                String firstDetail = (String) CollectionsKt.firstOrNull(identity.emails);
                if (firstDetail == null) {
                    firstDetail = "";
                }
                // A blank first email, or no emails at all, shows identity.fullName() instead.
                views.setTextViewText(android.R.id.text2, StringsKt.isBlank(firstDetail) ? identity.fullName() : firstDetail);
                // Passed to identityValue for every field; it defaults to false when the extra is
                // missing.
                boolean withCountryCode = getIntent().getBooleanExtra("com.cylenia.pearlpass.pearlpass.COUNTRY_CODE", false);
                for (Object o : getFieldsFromIntent()) {
                    Pair field = (Pair) o;
                    AutofillId id = (AutofillId) field.getFirst();
                    // A null value leaves that field unset while the remaining fields still fill.
                    String value = FillValues.identityValue(identity, (FieldKind) field.getSecond(), withCountryCode);
                    if (value == null) {
                        continue;
                    }
                    builder.setValue(id, AutofillValue.forText(value), views);
                    filled = true;
                }
                break;
            }
            default: {
                // Login fields come from their own extras, not from FIELD_IDS, so
                // getFieldsFromIntent is not used on this path.
                AutofillId usernameField = (AutofillId) getIntent().getParcelableExtra("com.cylenia.pearlpass.pearlpass.USERNAME_FIELD");
                AutofillId passwordField = (AutofillId) getIntent().getParcelableExtra("com.cylenia.pearlpass.pearlpass.PASSWORD_FIELD");
                RemoteViews views = new RemoteViews(getPackageName(), android.R.layout.simple_list_item_2);
                String entryTitle = entry.title;
                views.setTextViewText(android.R.id.text1, StringsKt.isBlank(entryTitle) ? AppDisplayName.of(this) : entryTitle);
                views.setTextViewText(android.R.id.text2, entry.username);
                // Each field is filled only if its id was given, so a form with only a password
                // field still fills.
                if (usernameField != null) {
                    builder.setValue(usernameField, AutofillValue.forText(entry.username), views);
                    filled = true;
                }
                if (passwordField != null) {
                    builder.setValue(passwordField, AutofillValue.forText(entry.password), views);
                    filled = true;
                }
                break;
            }
        }
        // Dataset.Builder.build throws IllegalStateException when no value was set, so an empty
        // fill cancels instead of building.
        if (!filled) {
            finishCancelled();
            return;
        }
        // The built dataset goes back to the framework under its standard result extra.
        Intent intent = new Intent().putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", builder.build());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Makes sure the vault is unlocked, by fingerprint where it is set up and
     * by master password otherwise, then reports the result to {@code onResult}.
     */
    public final void requireUnlock(Function1 onResult) {
        boolean biometricReady;
        try {
            // Only strong biometrics count here; a device with just a screen lock is not ready and
            // goes to the master password.
            biometricReady = BiometricManager.from(this).canAuthenticate(Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
        } catch (Exception e) {
            biometricReady = false;
        }
        boolean locked = VaultStore.isLocked();
        // Fingerprint is offered only when a biometric-wrapped key has been stored and strong
        // biometrics are available.
        boolean hasBiometricWrap = VaultStore.readBiometricWrappedKey(this) != null;
        // Unlocked always wins; when locked, both a wrapped key and biometric readiness are needed
        // for FINGERPRINT, and anything else uses the master password.
        UnlockMethod method = !locked ? UnlockMethod.ALREADY_UNLOCKED
                : hasBiometricWrap && biometricReady ? UnlockMethod.FINGERPRINT : UnlockMethod.MASTER_PASSWORD;
        switch (method) {
            case ALREADY_UNLOCKED:
                // The callback runs at once with TRUE and no dialog is shown.
                onResult.invoke(Boolean.TRUE);
                break;
            case MASTER_PASSWORD:
                showMasterPasswordDialog(null, onResult);
                break;
            case FINGERPRINT: {
                BioKeystoreStatus status;
                try {
                    // Only the presence of the blob and invalidated values is checked; their
                    // contents are not read here.
                    SharedPreferences prefs = getApplicationContext().getSharedPreferences("perli_bio_keystore", MODE_PRIVATE);
                    String blobKey = "pearlpass.bio.keystore.v1".concat(".blob");
                    boolean hasBlob = prefs.getString(blobKey, null) != null;
                    String invalidatedKey = "pearlpass.bio.keystore.v1".concat(".invalidated");
                    boolean invalidated = prefs.getString(invalidatedKey, null) != null;
                    status = new BioKeystoreStatus(hasBlob, invalidated);
                } catch (Exception e) {
                    Strings.logFailure(e, "bio keystore status failed: ", "PearlPassAuth");
                    status = null;
                }
                KeyStorageMode mode;
                // A failed status read falls back to the legacy prompt rather than to the master
                // password.
                if (status == null) {
                    mode = KeyStorageMode.LEGACY;
                } else {
                    // Invalidation takes precedence: with both flags set the mode is INVALIDATED;
                    // with only the blob it is KEYSTORE; with neither it is LEGACY.
                    mode = status.invalidated ? KeyStorageMode.INVALIDATED
                            : status.hasBlob ? KeyStorageMode.KEYSTORE : KeyStorageMode.LEGACY;
                }
                switch (mode) {
                    case INVALIDATED:
                        showMasterPasswordDialog("A new fingerprint was added to this phone, so fingerprint unlock was switched off. Use your master password — you can turn it back on in the app.",
                                onResult);
                        break;
                    case KEYSTORE: {
                        String promptTitle = "Unlock ".concat(AppDisplayName.of(this));
                        // The keystore unlock gets the prompt texts and a ResultHandler that
                        // carries onResult.
                        BiometricKeystore.unlock(this, "pearlpass.bio.keystore.v1",
                                new BioPromptText(promptTitle, "Use your fingerprint to fill your passwords", "Use master password"),
                                new ResultHandler(0, this, onResult));
                        break;
                    }
                    case LEGACY: {
                        Executor executor = getMainExecutor();
                        // The callback is given onResult and the variant 1, unlike the
                        // single-entry prompt, which passes an entry id.
                        BiometricPrompt prompt = new BiometricPrompt(this, executor, new AuthPromptCallback(this, onResult, 1));
                        BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
                        promptBuilder.setTitle("Unlock ".concat(AppDisplayName.of(this)));
                        promptBuilder.setSubtitle("Use your fingerprint to fill your passwords");
                        // Only strong biometrics: unlike the single-entry fill, device credential is
                        // not offered here.
                        promptBuilder.setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG);
                        // A negative button is required here because DEVICE_CREDENTIAL is not
                        // allowed, and its label offers the master password.
                        promptBuilder.setNegativeButtonText("Use master password");
                        BiometricPrompt.PromptInfo promptInfo = promptBuilder.build();
                        try {
                            // A throwing prompt falls back to the master-password dialog with the
                            // default message.
                            prompt.authenticate(promptInfo);
                        } catch (Exception e) {
                            Strings.logFailure(e, "fingerprint prompt failed: ", "PearlPassAuth");
                            showMasterPasswordDialog(null, onResult);
                        }
                        break;
                    }
                    default:
                        // UnlockMethod and KeyStorageMode values are all handled above, so this is
                        // reached only if a new constant is added.
                        throw new NoWhenBranchMatchedException();
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
