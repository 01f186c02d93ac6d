/*
 * Robolectric tests of PearlPassAuthActivity, which takes fill or unlock intents from VaultCrypto
 * or the StructureScanner response builder. It asks for a BiometricPrompt or a master-password
 * dialog, then finishes with an autofill Dataset or FillResponse under AUTHENTICATION_RESULT, or
 * with RESULT_CANCELED. The helper unlock() writes VaultStore's static key, entries and access
 * time directly. vaultWithBiometricWrap() and enrol() prepare the fingerprint paths.
 * BiometricPrompt.showing holds the prompt on screen, so each test reports success or an error
 * code itself. setUp installs the keystore provider before each test, and tearDown clears the
 * static vault and prompt state.
 */
package com.cylenia.pearlpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.assist.AssistStructure;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;
import android.text.InputType;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.biometric.BiometricPrompt;

import app.autofill.CardDetails;
import app.autofill.FieldKind;
import app.autofill.Identity;
import app.autofill.VaultCrypto;
import app.autofill.VaultEntry;
import app.autofill.VaultStore;
import app.autofill.VaultStoreTest;
import app.camera.DispatchLambda;
import app.channel2.MethodResultWrapper;
import auth.AuthState;
import biometric.BioPromptText;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.internal.mlkit_vision_face_bundled.BiometricKeystore;
import keystore.AndroidKeyStoreProvider;
import scanning.StructureScanner;
import scanning.StructureScannerTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PearlPassAuthActivityTest {
    /**
     * Prefix of the activity's intent extra keys, e.g. X + "FILL_KIND" or X + "ENTRY_ID".
     */
    private static final String X = "com.cylenia.pearlpass.pearlpass.";
    /**
     * Keystore alias used by enrol(); the wrapped secret is stored in shared preferences under
     * this alias plus ".blob".
     */
    private static final String ALIAS = "pearlpass.bio.keystore.v1";
    /**
     * Fixed autofill ids for the username and password fields of login fills.
     */
    private static final AutofillId USER = new AutofillId(11);
    private static final AutofillId PASS = new AutofillId(12);
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Installed before each test so keystore key creation and use in enrol() and the unlock
        // paths have a provider.
        AndroidKeyStoreProvider.install();
    }

    @After
    public void tearDown() {
        // The vault and the showing prompt are static, so they are cleared or one test's unlocked
        // vault would let the next skip its dialog.
        VaultStore.vaultKey = null;
        VaultStore.entries = CollectionsKt.emptyList();
        BiometricPrompt.showing = null;
    }

    private static PearlPassAuthActivity start(Intent intent) {
        PearlPassAuthActivity activity = Robolectric.buildActivity(PearlPassAuthActivity.class, intent).setup().get();
        // Idling runs the work the activity posts while starting, so the prompt or dialog exists
        // when start returns.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Marks the vault unlocked with the given entries and stamps the last access with the current
     * elapsed time.
     */
    public static void unlock(VaultEntry... entries) {
        VaultStore.vaultKey = new byte[32];
        VaultStore.entries = new ArrayList<>(Arrays.asList(entries));
        VaultStore.lastAccessMillis = SystemClock.elapsedRealtime();
    }

    /**
     * Login entry whose title is "Site " + id and whose password is "pw-" + id; e.g. login("L",
     * "alice") fills alice and pw-L.
     */
    private static VaultEntry login(String id, String user, String... urls) {
        return new VaultEntry(id, "Site " + id, Arrays.asList(urls), user, "pw-" + id, "login", null, null, null, false);
    }

    /** The vault file as the app's Flutter side leaves it after turning fingerprint unlock on. */
    private void vaultWithBiometricWrap() {
        // Writes two vault_meta rows, a header carrying a key_id and an empty-object
        // bio_wrapped_sync_key, so the unlock path sees fingerprint unlock turned on.
        SQLiteDatabase db = VaultStoreTest.openVault(context);
        db.execSQL("INSERT INTO vault_meta VALUES ('header', ?), ('bio_wrapped_sync_key', '{}')", new Object[]{"{\"key_id\":\"0123456789abcdef\"}"});
        db.close();
    }

    /** Keystore enrolment as the main channel runs it; the prompt ends with success or an error. */
    private static void enrol(int promptError) {
        // The enrolment needs a FragmentActivity host for its prompt. The secret is 32 bytes of 7,
        // and it is handed to the DispatchLambda callback.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        byte[] secret = new byte[32];
        Arrays.fill(secret, (byte) 7);
        BiometricKeystore.enrol(host, ALIAS, secret, new BioPromptText("t", "s", "n"), new DispatchLambda(new AuthState(), secret, new MethodResultWrapper(null), 1));
        // 0 means the prompt succeeds; any other value is reported as that error code. Idling then
        // delivers the outcome.
        if (promptError == 0) {
            BiometricPrompt.showing.reportSuccess();
        } else {
            BiometricPrompt.showing.reportError(promptError, "");
        }
        idle();
    }

    private static CharSequence dialogMessage() {
        // Message of the most recently shown alert dialog, which is how each test reads the step
        // the unlock flow reached.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    private static void click(int button) {
        // Clicks a button of the latest dialog and idles so its handler's posted work runs before
        // the next assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static void assertCancelled(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** The dataset returned with RESULT_OK, as field id → text. */
    private static List<Object> filled(Activity activity) {
        // Fails unless the activity finished with RESULT_OK. The list alternates id and text in
        // dataset order, e.g. [USER, "alice", PASS, "pw-L"].
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Dataset dataset = shadowOf(activity).getResultIntent().getParcelableExtra("android.view.autofill.extra.AUTHENTICATION_RESULT");
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < dataset.getFieldIds().size(); i++) {
            out.add(dataset.getFieldIds().get(i));
            out.add(((AutofillValue) dataset.getFieldValues().get(i)).getTextValue().toString());
        }
        return out;
    }

    private Intent fillIntent(String kind, String entryId, Object... idKinds) {
        ArrayList<Object> fields = new ArrayList<>();
        ArrayList<Integer> lengths = new ArrayList<>();
        // idKinds is read as flat triples of (field id, FieldKind, length). For example (number,
        // CC_NUMBER, 16, expiry, CC_EXP, 5) gives two pairs and lengths [16, 5]. A count not
        // divisible by three throws when the missing element is read.
        for (int i = 0; i < idKinds.length; i += 3) {
            fields.add(new Pair(idKinds[i], idKinds[i + 1]));
            lengths.add((Integer) idKinds[i + 2]);
        }
        return VaultCrypto.fillIntent(context, entryId, kind, fields, false, lengths, 0);
    }

    /** Entry fill through the prompt (strong biometric or device credential) for each kind. */
    @Test
    public void entryFillForEachKindAfterThePrompt() throws Exception {
        // One entry of each kind: login, card, login with a TOTP secret, and identity; each fill
        // below picks one by id.
        CardDetails card = new CardDetails("Ann Lee", "4111 1111 1111 1111", 7, 2031, "123", "N1 9GU");
        Identity identity = new Identity("Ann", "Lee", "", "", "", "", "", "", "GB", "", Collections.singletonList("ann@example.com"));
        unlock(login("L", "alice"),
                new VaultEntry("C", "Visa", CollectionsKt.emptyList(), "", "", "card", null, null, card, false),
                new VaultEntry("O", "Mail", CollectionsKt.emptyList(), "", "", "login", "JBSWY3DPEHPK3PXP", null, null, false),
                new VaultEntry("I", "Me", CollectionsKt.emptyList(), "", "", "identity", null, identity, null, false));

        // A login fill names its two target fields through the USERNAME_FIELD and PASSWORD_FIELD
        // extras instead of triples.
        Intent loginIntent = fillIntent("login", "L").putExtra(X + "USERNAME_FIELD", USER).putExtra(X + "PASSWORD_FIELD", PASS);
        PearlPassAuthActivity activity = start(loginIntent);
        BiometricPrompt.showing.reportSuccess();
        idle();
        assertEquals(Arrays.asList(USER, "alice", PASS, "pw-L"), filled(activity));

        AutofillId number = new AutofillId(21), expiry = new AutofillId(22);
        // The card number is filled without its spaces, and month 7 of 2031 with length 5 becomes
        // "07/31".
        activity = start(fillIntent("card", "C", number, FieldKind.CC_NUMBER, 16, expiry, FieldKind.CC_EXP, 5));
        BiometricPrompt.showing.reportSuccess();
        idle();
        assertEquals(Arrays.asList(number, "4111111111111111", expiry, "07/31"), filled(activity));

        activity = start(fillIntent("otp", "O", USER, FieldKind.OTP, -1));
        BiometricPrompt.showing.reportSuccess();
        idle();
        // The expected value comes from VaultCrypto.totpCode on the same secret, so the test
        // checks the wiring rather than a fixed code.
        assertEquals(Arrays.asList(USER, VaultCrypto.totpCode("JBSWY3DPEHPK3PXP")), filled(activity));

        AutofillId first = new AutofillId(31), country = new AutofillId(32);
        // A -1 length is passed for both fields; the country code GB is filled as the name "United
        // Kingdom".
        activity = start(fillIntent("identity", "I", first, FieldKind.FIRST, -1, country, FieldKind.COUNTRY, -1));
        BiometricPrompt.showing.reportSuccess();
        idle();
        assertEquals(Arrays.asList(first, "Ann", country, "United Kingdom"), filled(activity));
    }

    @Test
    public void unknownFillKindFillsALoginAndAMissingEntryIdCancels() {
        unlock(login("L", "alice"));
        // An unrecognised kind ("passkey") is filled as a login. Only the password field is named,
        // so only PASS gets a value.
        PearlPassAuthActivity activity = start(fillIntent("passkey", "L").putExtra(X + "PASSWORD_FIELD", PASS));
        BiometricPrompt.showing.reportSuccess();
        idle();
        assertEquals(Arrays.asList(PASS, "pw-L"), filled(activity));

        // Clearing showing first proves no prompt appears when ENTRY_ID is missing; the activity
        // cancels straight away.
        BiometricPrompt.showing = null;
        Intent noId = fillIntent("login", "L");
        noId.removeExtra(X + "ENTRY_ID");
        activity = start(noId);
        assertNull(BiometricPrompt.showing);
        assertCancelled(activity);
    }

    /** A login screen of an app, as the autofill framework hands its structure over. */
    private static AssistStructure loginScreen(Activity app) {
        // A username field and a password field, both empty, built through the structure scanner
        // tests' helpers.
        int password = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        return StructureScannerTest.screen(app, StructureScannerTest.field(app, "Username", InputType.TYPE_CLASS_TEXT, ""),
                StructureScannerTest.field(app, "Password", password, ""));
    }

    /** The auth intent of the response builder's dataset with this FILL_KIND. */
    private Intent builderIntent(AssistStructure structure, String kind) {
        // Builds the real response for the structure and returns the authentication intent of the
        // first dataset whose FILL_KIND matches. It throws AssertionError if none does.
        for (Dataset dataset : new StructureScanner(context, false).buildResponse(structure, null, false).getDatasets()) {
            Intent intent = StructureScannerTest.intentOf(dataset.getAuthentication());
            if (kind.equals(intent.getStringExtra(X + "FILL_KIND"))) {
                return intent;
            }
        }
        throw new AssertionError("no " + kind + " dataset");
    }

    /** "unlock" answers with the builder's response for the request's structure, or cancels when there is none. */
    @Test
    public void unlockAnswersWithTheResponseForTheStructure() {
        unlock(login("L", "alice"));
        AssistStructure structure = loginScreen(Robolectric.buildActivity(Activity.class).setup().get());
        // Already unlocked, the unlock intent finishes at once with the builder's FillResponse,
        // whose last dataset is the "pick" one.
        PearlPassAuthActivity activity = start(VaultCrypto.unlockIntent(context).putExtra("android.view.autofill.extra.ASSIST_STRUCTURE", structure));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        FillResponse response = shadowOf(activity).getResultIntent().getParcelableExtra("android.view.autofill.extra.AUTHENTICATION_RESULT");
        Dataset pick = response.getDatasets().get(response.getDatasets().size() - 1);
        assertEquals("pick", StructureScannerTest.intentOf(pick.getAuthentication()).getStringExtra(X + "FILL_KIND"));

        // An empty structure gives the builder nothing to offer, so the activity shows a toast and
        // cancels.
        activity = start(VaultCrypto.unlockIntent(context).putExtra("android.view.autofill.extra.ASSIST_STRUCTURE", new AssistStructure()));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" is unlocked — nothing saved for this screen"));
        assertCancelled(activity);
    }

    @Test
    public void pickRanksTheLoginsAndReturnsTheChosenOne() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        String requester = app.getPackageName();
        // Entry C's URL is the requesting app's package, and A and B point to websites; the picker
        // must list C, then B, then A.
        unlock(login("A", "zed", "https://other.org"), login("B", "bob", "https://www.cylenia.com/login"),
                login("C", "carol", "androidapp://" + requester));
        AssistStructure structure = loginScreen(app);
        PearlPassAuthActivity activity = start(builderIntent(structure, "pick"));
        // Unlocked already: the per-fill check asks for the prompt first.
        BiometricPrompt.showing.reportSuccess();
        idle();

        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[Site C — carol, Site B — bob, Site A — zed]", Arrays.toString(shadowOf(picker).getItems()));
        // Picking item 0 fills entry C. Positions 1 and 3 of the flattened list are the username
        // text and password text.
        shadowOf(picker).clickOnItem(0);
        idle();
        List<Object> filled = filled(activity);
        assertEquals(Arrays.asList("carol", "pw-C"), Arrays.asList(filled.get(1), filled.get(3)));
    }

    @Test
    public void generateFillsOneNewPasswordIntoEveryField() throws Exception {
        // The vault file is created first so the generated password can be recorded in its history
        // row. The vault is unlocked with no entries, and no prompt is reported before the result
        // is read.
        vaultWithBiometricWrap();
        unlock();
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        int password = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        EditText fresh = StructureScannerTest.field(app, "New password", password, "");
        EditText confirm = StructureScannerTest.field(app, "Confirm new password", password, "");
        List<Object> filled = filled(start(builderIntent(StructureScannerTest.screen(app, fresh, confirm), "generate")));

        // Both new-password fields get the same generated text, which is 20 characters long.
        assertEquals(Arrays.asList(fresh.getAutofillId(), filled.get(1), confirm.getAutofillId(), filled.get(1)), filled);
        assertEquals(20, filled.get(1).toString().length());
        // Recorded in the history (the row's envelope is opened in VaultStoreTest).
        SQLiteDatabase db = SQLiteDatabase.openDatabase(VaultStore.getDatabaseFile(context).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertTrue(VaultStore.readMetaValue(db, "generated_history") != null);
        db.close();
    }

    /** Locked, no fingerprint set up: the master password; a wrong one asks again, Cancel ends the unlock. */
    @Test
    public void masterPasswordDialogRetriesAndCancelEndsTheUnlock() {
        // With no bio_wrapped_sync_key row and a locked vault, the flow goes straight to the
        // master-password dialog.
        PearlPassAuthActivity activity = start(VaultCrypto.unlockIntent(context));
        assertEquals("Enter your master password to use your saved passwords here.", dialogMessage().toString());

        // The dialog's custom view is a FrameLayout whose first child is the password box.
        FrameLayout box = (FrameLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((EditText) box.getChildAt(0)).setText("guess");
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("That password didn't match. Try again.", dialogMessage().toString());

        // Cancel on the dialog finishes the activity with RESULT_CANCELED instead of asking again.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertCancelled(activity);
    }

    /** Keystore unlock: the prompt releases the key's secret, which goes on to the vault's biometric unlock. */
    @Test
    public void keystoreFingerprintReleasesTheSecretToTheVault() {
        vaultWithBiometricWrap();
        // A successful enrolment stores a keystore blob, so the unlock prompt below uses the key
        // rather than the legacy prompt.
        enrol(0);

        start(VaultCrypto.unlockIntent(context));
        BiometricPrompt.showing.reportSuccess();
        idle();

        // The vault's own unlock stops on its hidden strings, so it asks for the master password.
        assertTrue(dialogMessage().toString().startsWith("Your fingerprint worked, but "));
    }

    /** A blob the key no longer opens (a cancelled re-enrolment made a new key) is switched off. */
    @Test
    public void invalidatedKeystoreBlobFallsBackToTheMasterPassword() {
        vaultWithBiometricWrap();
        enrol(0);
        // A second enrolment that ends with error 10 leaves a blob the current key cannot open.
        enrol(10);

        start(VaultCrypto.unlockIntent(context));
        BiometricPrompt.showing.reportSuccess();
        idle();

        String notice = "A new fingerprint was added to this phone, so fingerprint unlock was switched off. Use your master password — you can turn it back on in the app.";
        assertEquals(notice, dialogMessage().toString());
        // The unreadable blob is deleted from the "perli_bio_keystore" preferences, which switches
        // keystore unlock off.
        SharedPreferences prefs = context.getSharedPreferences("perli_bio_keystore", 0);
        assertNull(prefs.getString(ALIAS + ".blob", null));

        BiometricPrompt.showing = null;
        // On the next unlock no prompt is shown at all; the same notice appears straight away.
        start(VaultCrypto.unlockIntent(context));
        assertNull(BiometricPrompt.showing);
        assertEquals(notice, dialogMessage().toString());
    }

    /**
     * No keystore blob: the legacy prompt holds no key, so a success still asks for the master
     * password; its button asks for it too, a cancel ends the unlock.
     */
    @Test
    public void legacyFingerprintPrompt() {
        vaultWithBiometricWrap();
        // Without enrolment, a prompt success releases no secret, so the flow still needs the
        // master password.
        start(VaultCrypto.unlockIntent(context));
        BiometricPrompt.showing.reportSuccess();
        idle();
        assertTrue(dialogMessage().toString().startsWith("Your fingerprint worked, but "));

        start(VaultCrypto.unlockIntent(context));
        // Error 13 with the "Use master password" text opens the plain master-password dialog.
        BiometricPrompt.showing.reportError(13, "Use master password");
        idle();
        assertEquals("Enter your master password to use your saved passwords here.", dialogMessage().toString());

        PearlPassAuthActivity activity = start(VaultCrypto.unlockIntent(context));
        // Error 10 with "Cancelled" ends the unlock with RESULT_CANCELED.
        BiometricPrompt.showing.reportError(10, "Cancelled");
        idle();
        assertCancelled(activity);
    }
}
