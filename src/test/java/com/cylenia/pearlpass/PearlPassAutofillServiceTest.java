package com.cylenia.pearlpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static scanning.StructureScannerTest.field;
import static scanning.StructureScannerTest.intentOf;
import static scanning.StructureScannerTest.screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IFillCallback;
import android.service.autofill.ISaveCallback;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.autofill.CardDetails;
import app.autofill.Login;
import app.autofill.PendingCache;
import app.autofill.UsernameCache;
import app.autofill.VaultEntry;
import app.autofill.VaultStore;
import app.autofill.VaultStoreTest;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class PearlPassAutofillServiceTest {
    private static final String EXTRA = "com.cylenia.pearlpass.pearlpass.";
    private static final int TEXT = InputType.TYPE_CLASS_TEXT;
    private static final int PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    /** The system side of a callback: records each call as its method name and last argument. */
    private static <T> T recorder(Class<T> type, List<List<Object>> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(Arrays.asList(method.getName(), args == null ? null : args[args.length - 1]));
            return null;
        }));
    }

    private static SaveCallback saveCallback(List<List<Object>> calls) {
        return ReflectionHelpers.callConstructor(SaveCallback.class,
                ClassParameter.from(ISaveCallback.class, recorder(ISaveCallback.class, calls)));
    }

    private static ArrayList<FillContext> contexts(AssistStructure structure) {
        return new ArrayList<>(Collections.singletonList(new FillContext(7, structure, structure.getWindowNodeAt(0).getRootViewNode().getAutofillId())));
    }

    private static List<Object> save(AssistStructure structure) {
        List<List<Object>> calls = new ArrayList<>();
        Robolectric.setupService(PearlPassAutofillService.class).onSaveRequest(new SaveRequest(contexts(structure), null, null), saveCallback(calls));
        assertEquals(1, calls.size());
        return calls.get(0);
    }

    /** An unlocked vault holding these entries, with the tables the app's own database has. */
    private static void unlockVault(VaultEntry... entries) {
        VaultStoreTest.openVault(RuntimeEnvironment.getApplication()).close();
        PearlPassAuthActivityTest.unlock(entries);
    }

    /** The app signed with one certificate; returns its androidapp:// URL. */
    private static String signedAppUrl() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Signature signature = new Signature(new byte[]{1, 2, 3, 4});
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signingInfo).setSignatures(new Signature[]{signature});
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signingInfo = signingInfo;
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())) {
            hex.append(String.format("%02x", b));
        }
        return "androidapp://" + context.getPackageName() + "?sha256=" + hex;
    }

    private static int count(String table) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(VaultStore.getDatabaseFile(RuntimeEnvironment.getApplication()).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return (int) android.database.DatabaseUtils.queryNumEntries(db, table);
        } finally {
            db.close();
        }
    }

    /** The auth activity as the framework starts it from the save IntentSender. */
    private static PearlPassAuthActivity openSaveForm(List<Object> success) {
        assertEquals(success.toString(), "onSuccess", success.get(0));
        Intent intent = intentOf(success.get(1));
        assertEquals("save", intent.getStringExtra(EXTRA + "FILL_KIND"));
        return Robolectric.buildActivity(PearlPassAuthActivity.class, intent).setup().get();
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        VaultStore.vaultKey = null;
        VaultStore.entries = CollectionsKt.emptyList();
        PendingCache.entries.clear();
        UsernameCache.entries.clear();
    }

    @Test
    public void fillRequestWithoutStructureAnswersNullResponse() {
        PearlPassAutofillService service = Robolectric.setupService(PearlPassAutofillService.class);
        List<List<Object>> calls = new ArrayList<>();
        FillRequest request = new FillRequest(7, new ArrayList<>(), new ArrayList<>(), null, 0, null, null);

        service.onFillRequest(request, new CancellationSignal(), new FillCallback(recorder(IFillCallback.class, calls), 7));

        assertEquals(Arrays.asList(Arrays.asList("onSuccess", null)), calls);
    }

    @Test
    public void loginScreenGetsUnlockWhileLockedAndTheMatchingLoginOnceUnlocked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText user = field(activity, "Username", TEXT, "");
        EditText password = field(activity, "Password", PASSWORD, "");
        AssistStructure structure = screen(activity, user, password);
        PearlPassAutofillService service = Robolectric.setupService(PearlPassAutofillService.class);
        List<List<Object>> calls = new ArrayList<>();
        FillRequest request = new FillRequest(7, contexts(structure), new ArrayList<>(), null, 0, null, null);

        service.onFillRequest(request, new CancellationSignal(), new FillCallback(recorder(IFillCallback.class, calls), 7));

        FillResponse locked = (FillResponse) calls.get(0).get(1);
        PendingIntent unlock = ((org.robolectric.fakes.RoboIntentSender) locked.getAuthentication()).getPendingIntent();
        assertEquals("unlock", shadowOf(unlock).getSavedIntent().getStringExtra(EXTRA + "FILL_KIND"));
        assertFalse(shadowOf(unlock).isImmutable());
        assertNotNull(locked.getSaveInfo());

        VaultEntry other = new VaultEntry("e1", "Other", Arrays.asList("androidapp://com.other.app"), "bob", "pw1", "login", null, null, null, false);
        VaultEntry mine = new VaultEntry("e2", "Mine", Arrays.asList(signedAppUrl()), "alice", "pw2", "login", null, null, null, false);
        unlockVault(other, mine);
        service.onFillRequest(request, new CancellationSignal(), new FillCallback(recorder(IFillCallback.class, calls), 7));

        List<Dataset> datasets = ((FillResponse) calls.get(1).get(1)).getDatasets();
        assertEquals(2, datasets.size()); // the matching login and the picker
        Intent login = intentOf(datasets.get(0).getAuthentication());
        assertEquals("e2", login.getStringExtra(EXTRA + "ENTRY_ID"));
        assertEquals("login", login.getStringExtra(EXTRA + "FILL_KIND"));
        assertEquals(user.getAutofillId(), login.getParcelableExtra(EXTRA + "USERNAME_FIELD"));
        assertEquals(password.getAutofillId(), login.getParcelableExtra(EXTRA + "PASSWORD_FIELD"));
        assertEquals("pick", intentOf(datasets.get(1).getAuthentication()).getStringExtra(EXTRA + "FILL_KIND"));
    }

    @Test
    public void saveRequestWithoutContextsFailsWithNoStructure() {
        List<List<Object>> calls = new ArrayList<>();
        Robolectric.setupService(PearlPassAutofillService.class).onSaveRequest(new SaveRequest(new ArrayList<>(), null, null), saveCallback(calls));

        assertEquals(Arrays.asList(Arrays.asList("onFailure", "no structure")), calls);
    }

    @Test
    public void loginSavedThroughTheSaveForm() throws Exception {
        String url = signedAppUrl();
        unlockVault();
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> result = save(screen(app, field(app, "Username", TEXT, "alice"), field(app, "Password", PASSWORD, "s3cret")));
        PearlPassAuthActivity form = openSaveForm(result);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        VaultEntry saved = VaultStore.entries.get(0);
        assertEquals(Arrays.asList("alice", "s3cret", Arrays.asList(url)), Arrays.asList(saved.username, saved.password, saved.urls));
        assertEquals(1, count("vault_items"));
        assertTrue(PendingCache.entries.isEmpty());
    }

    @Test
    public void missingUsernameIsAskedForAndDontSaveDropsTheLogin() throws Exception {
        signedAppUrl();
        unlockVault();
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        PearlPassAuthActivity form = openSaveForm(save(screen(app, field(app, "Password", PASSWORD, "s3cret"))));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView prompt = textView(dialog.getWindow().getDecorView(), "What's the username for PearlPass?");
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
        assertTrue(PendingCache.entries.isEmpty());
        assertEquals(0, count("vault_items"));
    }

    @Test
    public void cardSavedAtOnceWhileUnlocked() {
        unlockVault();
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> result = save(screen(app, field(app, "Card number", InputType.TYPE_CLASS_NUMBER, "4111 1111 1111 1111"),
                field(app, "MM/YY", TEXT, "09/29"), field(app, "CVV", InputType.TYPE_CLASS_NUMBER, "123"), field(app, "Name on card", TEXT, "Alice Doe")));

        assertEquals(Arrays.asList("onSuccess", null), result);
        CardDetails card = VaultStore.entries.get(0).card;
        assertEquals(Arrays.asList("4111111111111111", 9, 2029, "123", "Alice Doe"), Arrays.asList(card.number, card.expMonth, card.expYear, card.cvv, card.holder));
        assertEquals(1, count("vault_items"));
    }

    @Test
    public void formWithoutPasswordOrCardHasNothingToSave() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals(Arrays.asList("onFailure", "nothing to save"), save(screen(app, field(app, "Username", TEXT, "alice"), field(app, "Postcode", TEXT, "D02"))));
    }

    @Test
    public void startSaveAuthTakesExactlyOneOfLoginAndCard() {
        PearlPassAutofillService service = Robolectric.setupService(PearlPassAutofillService.class);
        Login login = new Login("Mail", "https://mail.example.com", "alice", "pw", null, null, null);
        CardDetails card = new CardDetails("", "4111111111111111", 1, 2030, "", "");
        for (Object[] pair : new Object[][]{{null, null}, {login, card}}) {
            try {
                service.startSaveAuth(saveCallback(new ArrayList<>()), (Login) pair[0], (CardDetails) pair[1]);
                fail("both or neither was accepted");
            } catch (IllegalArgumentException expected) {
            }
        }
        assertTrue(PendingCache.entries.isEmpty());
    }
}
