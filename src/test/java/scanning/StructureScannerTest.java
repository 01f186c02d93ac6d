package scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.Intent;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;
import android.text.InputType;
import android.view.View;
import android.view.autofill.AutofillId;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.autofill.FieldKind;
import app.autofill.FieldNode;
import app.autofill.PasswordRole;
import app.autofill.VaultStore;

import kotlin.collections.CollectionsKt;
import com.cylenia.pearlpass.PearlPassAuthActivityTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboIntentSender;

@RunWith(RobolectricTestRunner.class)
public class StructureScannerTest {
    /** A text field with this hint, input type and text. */
    public static EditText field(Activity activity, String hint, int inputType, String text) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setText(text);
        return field;
    }

    /** The autofill structure of the activity showing these views, as the system takes it. */
    public static AssistStructure screen(Activity activity, View... views) {
        LinearLayout layout = new LinearLayout(activity);
        for (View view : views) {
            layout.addView(view);
        }
        activity.setContentView(layout);
        AssistStructure structure = new AssistStructure(activity, true, 0);
        structure.setActivityComponent(activity.getComponentName());
        return structure;
    }

    /** The intent behind an authentication the builder set. */
    public static Intent intentOf(Object sender) {
        PendingIntent pending = ((RoboIntentSender) sender).getPendingIntent();
        return org.robolectric.Shadows.shadowOf(pending).getSavedIntent();
    }

    private static List<FieldNode> fields(AssistStructure structure) {
        List<FieldNode> out = new ArrayList<>();
        StructureScanner.collectFields(structure.getWindowNodeAt(0).getRootViewNode(), out);
        return out;
    }

    @After
    public void lockVault() {
        VaultStore.vaultKey = null;
        VaultStore.entries = CollectionsKt.emptyList();
    }

    @Test
    public void cardFormFieldsAreNumberExpiryCodeAndHolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int text = InputType.TYPE_CLASS_TEXT;
        AssistStructure structure = screen(activity, field(activity, "Card number", InputType.TYPE_CLASS_NUMBER, ""),
                field(activity, "MM/YY", text, ""), field(activity, "CVV", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, ""),
                field(activity, "Name on card", text, ""));

        List<FieldKind> kinds = new ArrayList<>();
        for (FieldNode node : fields(structure)) {
            kinds.add(node.kind);
        }
        assertEquals(Arrays.asList(FieldKind.CC_NUMBER, FieldKind.CC_EXP, FieldKind.CC_CVV, FieldKind.CC_NAME), kinds);
    }

    @Test
    public void newPasswordFormGetsRolesAndGeneratorForNewFields() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int password = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        EditText current = field(activity, "Current password", password, "");
        EditText fresh = field(activity, "New password", password, "");
        EditText confirm = field(activity, "Confirm new password", password, "");
        AssistStructure structure = screen(activity, current, fresh, confirm);
        List<PasswordRole> roles = new ArrayList<>();
        for (FieldNode node : fields(structure)) {
            roles.add(node.role);
        }
        assertEquals(Arrays.asList(PasswordRole.CURRENT, PasswordRole.NEW, PasswordRole.CONFIRM), roles);

        PearlPassAuthActivityTest.unlock();
        FillResponse response = new StructureScanner(activity, false).buildResponse(structure, null, false);

        // With no saved login: the picker for the current password, the generator for the others.
        List<Dataset> datasets = response.getDatasets();
        assertEquals(2, datasets.size());
        Intent generate = intentOf(datasets.get(1).getAuthentication());
        assertEquals("generate", generate.getStringExtra("com.cylenia.pearlpass.pearlpass.FILL_KIND"));
        assertEquals(Arrays.asList(fresh.getAutofillId(), confirm.getAutofillId()),
                generate.getParcelableArrayListExtra("com.cylenia.pearlpass.pearlpass.FIELD_IDS", AutofillId.class));
        assertEquals(Arrays.asList("PASSWORD", "PASSWORD"), generate.getStringArrayListExtra("com.cylenia.pearlpass.pearlpass.FIELD_KINDS"));
    }

    @Test
    public void screenWithoutFillableFieldGivesNoResponse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView label = new TextView(activity);
        label.setText("Welcome");
        EditText excluded = field(activity, "Password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "");
        excluded.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);

        assertNull(new StructureScanner(activity, false).buildResponse(screen(activity, label, excluded), null, false));
    }
}
