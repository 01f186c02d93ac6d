/*
 * Reads an autofill request's view structure, builds a fill response for it, and provides the
 * helpers that look up field values and nearby screen texts on the save path. buildResponse walks
 * every window: collectFields flattens each tree, keeps only the inputs and gives each a kind
 * through classify, texts and the rule tables. It then regroups the fields into login, password,
 * card, one-time code and identity groups and builds the SaveInfo. After that it returns either a
 * single unlock authentication or a set of datasets. Each dataset carries null values and its own
 * authentication intent, so no secret goes into the response itself.
 */
package scanning;

import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;
import android.service.autofill.SaveInfo;
import android.text.InputType;
import android.util.Pair;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.view.inputmethod.InlineSuggestionsRequest;
import android.widget.RemoteViews;

import app.autofill.AppTrust;
import app.autofill.DatasetPlan;
import app.autofill.EntrySorter;
import app.autofill.FieldKind;
import app.autofill.FieldNode;
import app.autofill.FieldRule;
import app.autofill.FieldRules;
import app.autofill.PackageFacts;
import app.autofill.PasswordFieldPatterns;
import app.autofill.PasswordRole;
import app.autofill.VaultCrypto;
import app.autofill.VaultEntry;
import app.autofill.VaultStore;
import app.camera.CallbackDispatcher;

import com.google.android.gms.internal.mlkit_vision_face_bundled.AppDisplayName;
import com.google.android.gms.internal.mlkit_vision_face_bundled.FillValues;

import kotlin.collections.SetsKt;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The fill-response builder. It classifies the fields of an
 * assist structure and builds the datasets: an unlock authentication while the vault is locked,
 * otherwise one dataset per matching entry, each filled by the auth activity after it checks the
 * user, plus a login picker and a password generator.
 */
public final class StructureScanner {
    /**
     * Prefix for every extra key put on the fill, pick and generate intents.
     */
    private static final String EXTRA = "com.cylenia.pearlpass.pearlpass.";

    /** Exact autofill hints and HTML autocomplete tokens (lower-cased) the keyword rules miss. */
    private static final Map<String, FieldKind> HINT_KINDS = new HashMap<>();

    static {
        // Each pair maps a lower-cased token to the name of a FieldKind constant. valueOf throws
        // during class setup if a name has no matching constant.
        String[][] hints = {{"cc-number", "CC_NUMBER"}, {"creditcardnumber", "CC_NUMBER"}, {"cc-csc", "CC_CVV"},
                {"creditcardsecuritycode", "CC_CVV"}, {"cc-exp", "CC_EXP"}, {"creditcardexpirationdate", "CC_EXP"},
                {"cc-exp-month", "CC_EXP_MONTH"}, {"cc-exp-year", "CC_EXP_YEAR"}, {"cc-name", "CC_NAME"},
                {"given-name", "FIRST"}, {"family-name", "LAST"}, {"tel", "PHONE"}, {"address-level2", "CITY"},
                {"address-level1", "COUNTY"}};
        for (String[] hint : hints) {
            HINT_KINDS.put(hint[0], FieldKind.valueOf(hint[1]));
        }
    }

    /** Keyword rules for the login fields, which FieldRules leaves to the caller. */
    private static final Regex USERNAME_WORDS = new Regex("user.?name|user.?id|\\blogin\\b|\\buser\\b");
    /**
     * Checked last in ruleKind, after every FieldRules rule has failed to match.
     */
    private static final Regex PASSWORD_WORDS = new Regex("pass.?word|passwd|\\bpwd\\b");

    /**
     * Used for the pending intents, the presentations, the package facts and the app's display
     * name.
     */
    public final Context context;

    /** Both callers pass false for option. */
    public StructureScanner(Context context, boolean option) {
        // option is accepted but never stored or read.
        this.context = context;
    }

    /**
     * The fill response for the structure, or null when there is nothing to offer. afterUnlock is
     * true when the auth activity builds it after an unlock: a vault that is still locked then
     * gives no response instead of another unlock.
     */
    public FillResponse buildResponse(AssistStructure structure, InlineSuggestionsRequest inlineRequest, boolean afterUnlock) {
        // Fields from all windows go into one list, in window order. The web host is taken from
        // the first window that has one.
        List<FieldNode> all = new ArrayList<>();
        String webHost = null;
        for (int w = 0; w < structure.getWindowNodeCount(); w++) {
            AssistStructure.ViewNode root = structure.getWindowNodeAt(w).getRootViewNode();
            if (webHost == null) {
                webHost = webDomain(root);
            }
            collectFields(root, all);
        }
        // Any field numbered as a card makes this a card form, even a disabled one, because the
        // fillable filter runs only afterwards.
        boolean cardForm = false;
        for (FieldNode n : all) {
            cardForm |= n.kind == FieldKind.CC_NUMBER;
        }
        // The same reading as the save path: on a card form an ambiguous one-time code is the
        // security code and a plain name is the card holder.
        List<FieldNode> fields = new ArrayList<>();
        for (FieldNode n : all) {
            FieldKind kind = n.kind;
            if (cardForm && kind == FieldKind.OTP && n.ambiguousSecurityCode) kind = FieldKind.CC_CVV;
            if (cardForm && kind == FieldKind.NAME) kind = FieldKind.CC_NAME;
            // Disabled fields are dropped here, after the card-form test. The copy carries the
            // adjusted kind and is marked fillable.
            if (n.fillable) {
                fields.add(new FieldNode(n.autofillId, kind, n.countryWantsCode, true, n.role, n.ambiguousSecurityCode, n.maxLength));
            }
        }
        // With no enabled field there is nothing to fill or save.
        if (fields.isEmpty()) {
            return null;
        }

        FieldNode userField = null;
        FieldNode passwordField = null;
        List<FieldNode> passwords = new ArrayList<>();
        List<FieldNode> newPasswords = new ArrayList<>();
        List<FieldNode> cards = new ArrayList<>();
        List<FieldNode> otps = new ArrayList<>();
        List<FieldNode> identities = new ArrayList<>();
        // userField is the first username or email field. passwordField is the first password
        // field whose role is neither NEW nor CONFIRM; those two roles go to newPasswords instead.
        // passwords keeps every password field.
        for (FieldNode n : fields) {
            if (userField == null && (n.kind == FieldKind.USERNAME || n.kind == FieldKind.EMAIL)) userField = n;
            if (n.kind == FieldKind.PASSWORD) {
                passwords.add(n);
                if (n.role == PasswordRole.NEW || n.role == PasswordRole.CONFIRM) {
                    newPasswords.add(n);
                } else if (passwordField == null) {
                    passwordField = n;
                }
            }
            // A postcode counts as a card field only on a card form.
            if (n.kind.isCardKind() || (cardForm && n.kind == FieldKind.POSTCODE)) cards.add(n);
            if (n.kind == FieldKind.OTP) otps.add(n);
        }
        for (FieldNode n : fields) {
            // The email of a login form is its username, not an identity field.
            if (n.kind.isIdentityKind() && !cards.contains(n) && !(n == userField && !passwords.isEmpty())) identities.add(n);
        }
        // The SaveInfo is built before the lock check, so the locked unlock response still offers
        // saving.
        SaveInfo saveInfo = saveInfo(userField, passwords, cards);
        FillResponse.Builder response = new FillResponse.Builder();
        if (saveInfo != null) {
            response.setSaveInfo(saveInfo);
        }

        if (VaultStore.isLocked()) {
            // A second unlock prompt straight after an unlock is never offered.
            if (afterUnlock) {
                return null;
            }
            // Mutable, so the framework can add the assist structure that the unlock reads back.
            IntentSender unlock = PendingIntent.getActivity(context, 23066, VaultCrypto.unlockIntent(context),
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender();
            // The unlock covers every fillable field, whatever its group.
            response.setAuthentication(ids(fields), unlock, presentation("Unlock ".concat(AppDisplayName.of(context)), null));
            return response.build();
        }

        // Without an activity component appPackage is null, which later also suppresses the login
        // picker.
        ComponentName component = structure.getActivityComponent();
        String appPackage = component != null ? component.getPackageName() : null;
        PackageFacts facts = AppTrust.readPackageFacts(context, appPackage);
        // A page's domain counts only when a trusted browser shows it.
        String verifiedHost = AppTrust.trustedPackage(appPackage, webHost, facts);
        Set certs = facts != null ? facts.certSha256 : SetsKt.emptySet();
        // Copied so that sorting leaves the store's own list untouched.
        List<VaultEntry> matches = new ArrayList<>(VaultStore.findMatchingEntries(appPackage, verifiedHost, certs));
        CallbackDispatcher rank = new CallbackDispatcher(appPackage == null ? null : appPackage.toLowerCase(Locale.ROOT),
                verifiedHost == null ? Collections.emptyList() : Collections.singletonList(verifiedHost), 4);
        // Entries with a lower rank come first, because Integer.compare sorts in ascending order.
        // Entries of equal rank fall back to the two EntrySorters that also order the card and
        // identity lists.
        Comparator<Object> byRank = (a, b) -> Integer.compare((Integer) rank.invoke(a), (Integer) rank.invoke(b));
        Collections.sort(matches, byRank.thenComparing(new EntrySorter(1)).thenComparing(new EntrySorter(0)));
        List<VaultEntry> cardEntries = new ArrayList<>();
        List<VaultEntry> identityEntries = new ArrayList<>();
        // Card and identity entries come from the whole vault, not from the app matches, and one
        // entry can appear in both lists.
        for (VaultEntry entry : VaultStore.entries) {
            if (entry.card != null) cardEntries.add(entry);
            if (entry.identity != null) identityEntries.add(entry);
        }
        Comparator<Object> favouritesThenTitle = new EntrySorter(1).thenComparing(new EntrySorter(0));
        Collections.sort(cardEntries, favouritesThenTitle);
        Collections.sort(identityEntries, favouritesThenTitle);
        // The code comes from the best-ranked match whose totp is not blank.
        VaultEntry otpEntry = null;
        for (VaultEntry entry : matches) {
            if (otpEntry == null && entry.totp != null && !entry.totp.trim().isEmpty()) otpEntry = entry;
        }
        boolean loginForm = userField != null || passwordField != null;
        // Each group the form has no fields for gets zero here. The loops below run to the plan's
        // counts and use them as indexes into matches, cardEntries and identityEntries.
        DatasetPlan plan = new DatasetPlan(loginForm ? matches.size() : 0, identities.isEmpty() ? 0 : identityEntries.size(),
                cards.isEmpty() ? 0 : cardEntries.size(), !otps.isEmpty() && otpEntry != null, !newPasswords.isEmpty());

        int datasets = 0;
        List<FieldNode> loginFields = new ArrayList<>();
        if (userField != null) loginFields.add(userField);
        if (passwordField != null) loginFields.add(passwordField);
        // Every login dataset targets the same one or two fields; the ids are also sent as extras,
        // so the filling side knows which field is which.
        for (int i = 0; i < plan.logins; i++) {
            VaultEntry entry = matches.get(i);
            Intent intent = fillIntent(entry, "login", loginFields, false);
            if (userField != null) intent.putExtra(EXTRA + "USERNAME_FIELD", userField.autofillId);
            if (passwordField != null) intent.putExtra(EXTRA + "PASSWORD_FIELD", passwordField.autofillId);
            addDataset(response, loginFields, intent, presentation(titleOf(entry), entry.username));
            datasets++;
        }
        if (plan.otp) {
            addDataset(response, otps, fillIntent(otpEntry, "otp", otps, false), presentation("One-time code · " + titleOf(otpEntry), null));
            datasets++;
        }
        for (int i = 0; i < plan.cards; i++) {
            VaultEntry entry = cardEntries.get(i);
            // The card's presentation takes its two lines from cardLines.
            kotlin.Pair lines = FillValues.cardLines(entry);
            addDataset(response, cards, fillIntent(entry, "card", cards, false), presentation((String) lines.getFirst(), (String) lines.getSecond()));
            datasets++;
        }
        // The country choice applies to the whole identity dataset: if any identity field wants a
        // code, every identity dataset is filled with codes.
        boolean countryCode = false;
        for (FieldNode n : identities) {
            countryCode |= n.countryWantsCode;
        }
        for (int i = 0; i < plan.identities; i++) {
            VaultEntry entry = identityEntries.get(i);
            // The subtitle is the first email, or the full name when there is no email or it is
            // blank.
            String email = entry.identity.emails.isEmpty() ? "" : (String) entry.identity.emails.get(0);
            addDataset(response, identities, fillIntent(entry, "identity", identities, countryCode),
                    presentation(titleOf(entry), email == null || email.trim().isEmpty() ? entry.identity.fullName() : email));
            datasets++;
        }
        // The picker needs the requesting package as an extra, so it is left out when the activity
        // component is unknown.
        if (loginForm && appPackage != null) {
            // Any saved login, chosen in the auth activity's picker.
            Intent pick = VaultCrypto.authUriIntent(context, "pearlpass-auth://pick")
                    .putExtra(EXTRA + "FILL_KIND", "pick")
                    .putExtra(EXTRA + "REQUESTER", appPackage);
            if (userField != null) pick.putExtra(EXTRA + "USERNAME_FIELD", userField.autofillId);
            if (passwordField != null) pick.putExtra(EXTRA + "PASSWORD_FIELD", passwordField.autofillId);
            addDataset(response, loginFields, pick, presentation("Pick a login from ".concat(AppDisplayName.of(context)), null));
            datasets++;
        }
        // The generator gets the new and confirm password fields, with their ids and kind names in
        // matching order. Its origin is the verified host, or the package when no host is
        // verified.
        if (plan.generate) {
            ArrayList<AutofillId> ids = new ArrayList<>();
            ArrayList<String> kinds = new ArrayList<>();
            for (FieldNode n : newPasswords) {
                ids.add(n.autofillId);
                kinds.add(n.kind.name());
            }
            Intent generate = VaultCrypto.authUriIntent(context, "pearlpass-auth://generate")
                    .putExtra(EXTRA + "FILL_KIND", "generate")
                    .putParcelableArrayListExtra(EXTRA + "FIELD_IDS", ids)
                    .putStringArrayListExtra(EXTRA + "FIELD_KINDS", kinds)
                    .putExtra(EXTRA + "ORIGIN", verifiedHost != null ? verifiedHost : appPackage);
            addDataset(response, newPasswords, generate, presentation("Generate a password with ".concat(AppDisplayName.of(context)), null));
            datasets++;
        }
        // A response needs a dataset or a SaveInfo.
        if (datasets == 0 && saveInfo == null) {
            // Returns null rather than building a response that has neither datasets nor a
            // SaveInfo.
            return null;
        }
        return response.build();
    }

    /**
     * The fields' ids with their kinds, and their maximum lengths, are sent as two lists in the
     * same order, so the filler can pair them by index.
     */
    private Intent fillIntent(VaultEntry entry, String kind, List<FieldNode> fields, boolean countryCode) {
        ArrayList<kotlin.Pair> pairs = new ArrayList<>();
        ArrayList<Integer> maxLengths = new ArrayList<>();
        for (FieldNode n : fields) {
            pairs.add(new kotlin.Pair(n.autofillId, n.kind));
            maxLengths.add(n.maxLength);
        }
        // Lengths are only read by the card fill.
        return VaultCrypto.fillIntent(context, entry.id, kind, pairs, countryCode, maxLengths, kind.equals("card") ? 0 : 0x20);
    }

    private void addDataset(FillResponse.Builder response, List<FieldNode> fields, Intent intent, RemoteViews presentation) {
        // The data URI keeps each intent apart.
        IntentSender sender = PendingIntent.getActivity(context, 23067, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender();
        // Each field gets a null value and the shared presentation, so the dataset only shows a
        // label and the values arrive after authentication.
        Dataset.Builder dataset = new Dataset.Builder();
        for (FieldNode n : fields) {
            dataset.setValue(n.autofillId, (AutofillValue) null, presentation);
        }
        // Every dataset uses request code 23067; the unlock uses 23066.
        response.addDataset(dataset.setAuthentication(sender).build());
    }

    private RemoteViews presentation(String line1, String line2) {
        // With no second line the one-line list layout is used. For example, ("Unlock X", null)
        // gives simple_list_item_1 and text2 is never set.
        RemoteViews views = new RemoteViews(context.getPackageName(), line2 == null ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2);
        views.setTextViewText(android.R.id.text1, line1);
        if (line2 != null) views.setTextViewText(android.R.id.text2, line2);
        return views;
    }

    private String titleOf(VaultEntry entry) {
        // A blank title shows the app's own display name instead.
        return entry.title.trim().isEmpty() ? AppDisplayName.of(context) : entry.title;
    }

    private static AutofillId[] ids(List<FieldNode> fields) {
        // The array keeps the list's order.
        AutofillId[] ids = new AutofillId[fields.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = fields.get(i).autofillId;
        }
        return ids;
    }

    /**
     * Saves logins (passwords required, the username optional) and cards (the number required,
     * the other card fields optional). A screen with a username alone keeps its value for the
     * password screen that follows.
     */
    private static SaveInfo saveInfo(FieldNode userField, List<FieldNode> passwords, List<FieldNode> cards) {
        // For example, a username-only screen has no passwords and no cards, so the username
        // becomes the one required field and FLAG_DELAY_SAVE is set. On a login form that also has
        // a card, the number is optional, since the passwords are already required.
        int type = 0;
        List<FieldNode> required = new ArrayList<>();
        List<FieldNode> optional = new ArrayList<>();
        if (!passwords.isEmpty()) {
            type |= SaveInfo.SAVE_DATA_TYPE_PASSWORD;
            required.addAll(passwords);
        }
        for (FieldNode n : cards) {
            type |= SaveInfo.SAVE_DATA_TYPE_CREDIT_CARD;
            (n.kind == FieldKind.CC_NUMBER && passwords.isEmpty() ? required : optional).add(n);
        }
        // By default saving starts when every tracked view has gone.
        int flags = SaveInfo.FLAG_SAVE_ON_ALL_VIEWS_INVISIBLE;
        if (userField != null) {
            // An email field sets the email save type rather than the username type.
            type |= userField.kind == FieldKind.EMAIL ? SaveInfo.SAVE_DATA_TYPE_EMAIL_ADDRESS : SaveInfo.SAVE_DATA_TYPE_USERNAME;
            if (required.isEmpty() && cards.isEmpty()) {
                required.add(userField);
                flags = SaveInfo.FLAG_DELAY_SAVE;
            } else {
                optional.add(userField);
            }
        }
        if (required.isEmpty()) {
            // With no required field no SaveInfo is possible, as on a card form without a number
            // field.
            return null;
        }
        SaveInfo.Builder builder = new SaveInfo.Builder(type, ids(required)).setFlags(flags);
        if (!optional.isEmpty()) builder.setOptionalIds(ids(optional));
        return builder.build();
    }

    /** The web domain shown under the node, or null. */
    public static String webDomain(AssistStructure.ViewNode root) {
        // Depth-first search that returns the first non-blank domain found, trimmed.
        String domain = root.getWebDomain();
        if (domain != null && !domain.trim().isEmpty()) {
            return domain.trim();
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            String found = webDomain(root.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Adds the classified autofillable fields under the node to out. */
    public static void collectFields(AssistStructure.ViewNode root, List<FieldNode> out) {
        // Only visible text inputs are classified. Positions in found count inputs only, so "just
        // before" below means the previous input, not the previous view.
        List<AssistStructure.ViewNode> nodes = new ArrayList<>();
        flatten(root, nodes);
        boolean hasUser = false;
        int firstPassword = -1;
        List<Object[]> found = new ArrayList<>();
        for (AssistStructure.ViewNode node : nodes) {
            if (!isInput(node)) continue;
            FieldKind kind = classify(node);
            found.add(new Object[]{node, kind});
            hasUser |= kind == FieldKind.USERNAME || kind == FieldKind.EMAIL;
            if (kind == FieldKind.PASSWORD && firstPassword < 0) firstPassword = found.size() - 1;
        }
        // Without a named username field, the unnamed text field just before the first password
        // field is the username.
        if (!hasUser && firstPassword > 0 && found.get(firstPassword - 1)[1] == null) {
            // For example, inputs [unnamed text, password] give found index 1 for the password, so
            // index 0 becomes USERNAME. Index 0 itself never qualifies, because firstPassword must
            // be above 0.
            found.get(firstPassword - 1)[1] = FieldKind.USERNAME;
        }
        for (Object[] item : found) {
            AssistStructure.ViewNode node = (AssistStructure.ViewNode) item[0];
            FieldKind kind = (FieldKind) item[1];
            if (kind == null) continue;
            List<String> texts = texts(node);
            PasswordRole role = PasswordRole.UNKNOWN;
            boolean ambiguous = false;
            for (String text : texts) {
                // The role comes from the first text that matches any pattern, tried as confirm,
                // then current, then new, so a text matching two patterns takes the earlier one.
                if (kind == FieldKind.PASSWORD && role == PasswordRole.UNKNOWN) {
                    // The patterns are lower-case and case-sensitive, like the texts.
                    role = PasswordFieldPatterns.confirmPasswordPattern.containsMatchIn(text) ? PasswordRole.CONFIRM
                            : PasswordFieldPatterns.currentPasswordPattern.containsMatchIn(text) ? PasswordRole.CURRENT
                            : PasswordFieldPatterns.newPasswordPattern.containsMatchIn(text) ? PasswordRole.NEW : PasswordRole.UNKNOWN;
                }
                ambiguous |= kind == FieldKind.OTP && FieldRules.securityCodeHint.containsMatchIn(text);
            }
            for (String text : texts) {
                // A code stays ambiguous only if some text matches the security-code hint and no
                // text matches the one-time-code hint.
                ambiguous &= !FieldRules.otpHint.containsMatchIn(text);
            }
            // The view's limit is used first, then an HTML maxlength of one to six digits. For
            // example, "20" gives 20, while "abc" or no limit gives -1.
            int maxLength = node.getMaxTextLength();
            String htmlMax = htmlAttribute(node, "maxlength");
            if (maxLength <= 0 && htmlMax != null && htmlMax.trim().matches("\\d{1,6}")) maxLength = Integer.parseInt(htmlMax.trim());
            if (maxLength <= 0) maxLength = -1;
            // A country field wants its code when it is short or asks for the code token.
            boolean countryWantsCode = kind == FieldKind.COUNTRY
                    && ((maxLength > 0 && maxLength <= 3) || "country".equals(htmlAttribute(node, "autocomplete")));
            // Enabled state becomes the field's fillable flag, which buildResponse filters on.
            out.add(new FieldNode(node.getAutofillId(), kind, countryWantsCode, node.isEnabled(), role, ambiguous, maxLength));
        }
    }

    /** The nodes in traversal order, leaving out those that ask to be kept from autofill. */
    private static void flatten(AssistStructure.ViewNode node, List<AssistStructure.ViewNode> out) {
        // NO skips only this node, but its children are still visited. NO_EXCLUDE_DESCENDANTS
        // skips the node and its whole subtree. YES_EXCLUDE_DESCENDANTS keeps the node but skips
        // its subtree.
        int importance = node.getImportantForAutofill();
        if (importance != View.IMPORTANT_FOR_AUTOFILL_NO && importance != View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS) {
            out.add(node);
        }
        if (importance == View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS || importance == View.IMPORTANT_FOR_AUTOFILL_YES_EXCLUDE_DESCENDANTS) {
            return;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            flatten(node.getChildAt(i), out);
        }
    }

    /** A visible text input of a view or a web page. */
    private static boolean isInput(AssistStructure.ViewNode node) {
        // Nodes without an autofill id, or not visible, are never inputs.
        if (node.getAutofillId() == null || node.getVisibility() != View.VISIBLE) return false;
        ViewStructure.HtmlInfo html = node.getHtmlInfo();
        if (html != null) {
            String type = htmlAttribute(node, "type");
            // A web input with no type attribute counts as text.
            return ("input".equalsIgnoreCase(html.getTag()) || "textarea".equalsIgnoreCase(html.getTag()))
                    && (type == null || !type.toLowerCase(Locale.ROOT).matches("hidden|submit|button|reset|checkbox|radio|image|file"));
        }
        // A native view counts only when it takes a text autofill value.
        return node.getAutofillType() == View.AUTOFILL_TYPE_TEXT;
    }

    /**
     * The field's kind: an exact hint first, then the keyword rules over its texts (hints, HTML
     * attributes, id, hint text) in that order, then its input type. Null when nothing fits.
     */
    private static FieldKind classify(AssistStructure.ViewNode node) {
        // byRule holds the first non-null rule kind over the texts; codeRule holds the first OTP
        // or CVV kind seen. An exact hint in any text returns at once.
        FieldKind byRule = null;
        FieldKind codeRule = null;
        for (String text : texts(node)) {
            FieldKind exact = HINT_KINDS.get(text);
            if (exact != null) return exact;
            FieldKind kind = ruleKind(text);
            if (byRule == null) byRule = kind;
            if (codeRule == null && (kind == FieldKind.OTP || kind == FieldKind.CC_CVV)) codeRule = kind;
        }
        int inputType = node.getInputType();
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        String htmlType = htmlAttribute(node, "type");
        htmlType = htmlType == null ? "" : htmlType.toLowerCase(Locale.ROOT);
        // A field is masked when HTML says password, or when its input type is a text or number
        // password variation.
        boolean password = htmlType.equals("password")
                || (inputClass == InputType.TYPE_CLASS_TEXT && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                || (inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        if (password) {
            // Security codes and one-time codes are often masked too.
            return codeRule != null ? codeRule : FieldKind.PASSWORD;
        }
        // Keyword rules win over the email and phone input types.
        if (byRule != null) return byRule;
        if (htmlType.equals("email") || (inputClass == InputType.TYPE_CLASS_TEXT
                && (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS))) {
            return FieldKind.EMAIL;
        }
        if (htmlType.equals("tel") || inputClass == InputType.TYPE_CLASS_PHONE) return FieldKind.PHONE;
        return null;
    }

    private static FieldKind ruleKind(String text) {
        // Username words are tried before every FieldRules rule, and the rules are tried in list
        // order.
        if (USERNAME_WORDS.containsMatchIn(text)) return FieldKind.USERNAME;
        for (Object o : FieldRules.rules) {
            FieldRule rule = (FieldRule) o;
            if (rule.pattern.containsMatchIn(text)) return rule.kind;
        }
        return PASSWORD_WORDS.containsMatchIn(text) ? FieldKind.PASSWORD : null;
    }

    /**
     * The texts that describe a field, lower-cased, camel case and underscores split into words
     * ("creditCardNumber" gives "credit card number"): autofill hints, HTML autocomplete, name,
     * id, placeholder and label, the view's id name and its hint.
     */
    private static List<String> texts(AssistStructure.ViewNode node) {
        // Autofill hints come first, then the HTML attributes, then the view id and hint. Missing
        // values are null here and are skipped below.
        List<String> raw = new ArrayList<>();
        String[] hints = node.getAutofillHints();
        if (hints != null) Collections.addAll(raw, hints);
        for (String name : new String[]{"autocomplete", "name", "id", "placeholder", "aria-label", "label"}) {
            raw.add(htmlAttribute(node, name));
        }
        raw.add(node.getIdEntry());
        raw.add(node.getHint());
        Set<String> texts = new LinkedHashSet<>();
        for (String text : raw) {
            if (text == null || text.trim().isEmpty()) continue;
            // Exact tokens stay as they are for the hint table; the split form feeds the rules.
            texts.add(text.trim().toLowerCase(Locale.ROOT));
            // The regex puts a space at each case change. For example, "creditCardNumber" becomes
            // "credit Card Number", "CCNumber" becomes "CC Number", and "user_name" becomes "user
            // name", all then lower-cased. The set drops the copy when both forms are the same, as
            // with "email", and keeps the first-seen order.
            texts.add(text.trim().replaceAll("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])", " ").replace('_', ' ').toLowerCase(Locale.ROOT));
        }
        return new ArrayList<>(texts);
    }

    private static String htmlAttribute(AssistStructure.ViewNode node, String name) {
        ViewStructure.HtmlInfo html = node.getHtmlInfo();
        if (html == null || html.getAttributes() == null) return null;
        // The attribute name is matched without regard to case; the first match wins.
        for (Pair<String, String> attribute : html.getAttributes()) {
            if (name.equalsIgnoreCase(attribute.first)) return attribute.second;
        }
        return null;
    }

    /** The text value of the field with this id, or null. */
    public static String readValue(AssistStructure structure, AutofillId id) {
        AssistStructure.ViewNode node = find(structure, id, null);
        if (node == null) return null;
        AutofillValue value = node.getAutofillValue();
        // A text autofill value is preferred; otherwise the node's displayed text is used.
        if (value != null && value.isText()) return value.getTextValue().toString();
        return node.getText() != null ? node.getText().toString() : null;
    }

    /**
     * Screen texts near the field, offered as username candidates: the texts of the field's
     * window that are not inputs, nearest before the field first, then those after it.
     */
    public static List<String> readHints(AssistStructure structure, AutofillId id) {
        List<AssistStructure.ViewNode> window = new ArrayList<>();
        AssistStructure.ViewNode field = find(structure, id, window);
        List<String> hints = new ArrayList<>();
        if (field == null) return hints;
        // For example, a window of [a, b, field, c] is read as b, a, c.
        int at = window.indexOf(field);
        List<AssistStructure.ViewNode> order = new ArrayList<>(window.subList(0, at));
        Collections.reverse(order);
        order.addAll(window.subList(at + 1, window.size()));
        for (AssistStructure.ViewNode node : order) {
            CharSequence text = node.getText();
            if (text != null && text.toString().trim().length() > 0 && !isInput(node)) hints.add(text.toString().trim());
        }
        return hints;
    }

    /** The node with this id; window, when given, receives every node of its window. */
    private static AssistStructure.ViewNode find(AssistStructure structure, AutofillId id, List<AssistStructure.ViewNode> window) {
        // Searches every node, including those kept from autofill. window is filled only when the
        // id is found, and then with that window's nodes only.
        for (int w = 0; w < structure.getWindowNodeCount(); w++) {
            List<AssistStructure.ViewNode> nodes = new ArrayList<>();
            all(structure.getWindowNodeAt(w).getRootViewNode(), nodes);
            for (AssistStructure.ViewNode node : nodes) {
                if (id != null && id.equals(node.getAutofillId())) {
                    if (window != null) window.addAll(nodes);
                    return node;
                }
            }
        }
        return null;
    }

    private static void all(AssistStructure.ViewNode node, List<AssistStructure.ViewNode> out) {
        out.add(node);
        for (int i = 0; i < node.getChildCount(); i++) {
            all(node.getChildAt(i), out);
        }
    }
}
