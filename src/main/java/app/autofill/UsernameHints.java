/*
 * Produces the wording and the username guess for a save-credential dialog. resolveUsername takes
 * the first usable value from a typed value, then screen texts filtered by pickCandidate, then the
 * recent username, then a single distinct vault username, and records which source won. sourceHint
 * turns that source into a caption, and promptFor, missingFields and passwordLabel word the
 * prompts and labels. The static patterns and stop-word list drive pickCandidate's filtering.
 */
package app.autofill;

import app.util.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public final class UsernameHints {
    public static final Regex labelPattern;

    // Case-insensitive; UNICODE_CASE (0x40) is added whenever CASE_INSENSITIVE (2) is set.
    static {
        RegexOption option = RegexOption.IGNORE_CASE;
        Intrinsics.checkNotNullParameter(option, "option");
        int flags = option.getValue();
        // The label must be at the start and followed by at least one space, after an optional
        // colon or comma, so "Login" on its own is kept and only one leading label is removed.
        Pattern pattern = Pattern.compile("^(?:user(?:name)?|user\\s*id|login|account|e-?mail|signed\\s+in\\s+as|logged\\s+in\\s+as|sign\\s+in\\s+as|continue\\s+as|not\\s+you\\?|hi|hello|welcome(?:\\s+back)?)\\s*[:,]?\\s+",
                (flags & 2) != 0 ? flags | 0x40 : flags);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        labelPattern = new Regex(pattern);
    }

    /**
     * Accepts 3 to 64 characters of letters, digits and . _ % + @ -, so a candidate with spaces or
     * other symbols is rejected.
     */
    public static final Regex usernamePattern = new Regex("^[A-Za-z0-9._%+@\\-]{3,64}$");
    /**
     * Checked against the lowercased candidate, so these button and field words are rejected in
     * any case.
     */
    public static final Set stopWords = ArraysKt.toSet(new String[]{"password", "username", "email", "e-mail", "login", "log-in", "signin", "sign-in", "signup", "sign-up", "register", "next", "continue", "submit", "cancel", "back", "done", "ok", "okay", "show", "hide", "forgot", "reset", "help", "confirm", "new", "required", "optional", "or", "and", "account", "user", "verify", "save", "close", "menu", "settings", "change", "edit", "switch", "remove"});
    /**
     * Strips leading @ and opening quotes, and trailing closing quotes and . ! ?, so "Jane."
     * becomes "Jane".
     */
    public static final Regex edgeQuotePattern = new Regex("^[@\"\u201c\u2018]+|[\"\u201d\u2019.!?]+$");
    public static final Regex digitsPattern = new Regex("^\\d+$");
    public static final Regex letterPattern = new Regex("[A-Za-z]");

    /**
     * Only the exact field names "username", "name" and "password" get their own wording, because
     * each hash check is confirmed by equals; any other field gets the generic text. Example:
     * ("password", " Mail ") gives "What's the password for Mail?".
     */
    public static String promptFor(String field, String value) {
        String v = value == null ? null : StringsKt.trim(value).toString();
        if (v == null) v = "";
        int hash = field.hashCode();
        if (hash != -265713450) {
            if (hash != 3373707) {
                if (hash == 1216985755 && field.equals("password")) {
                    return v.length() == 0 ? "What's the password for this login?" : "What's the password for " + v + "?";
                }
            } else if (field.equals("name")) {
                return "What is this login for? Name the app or site.";
            }
        } else if (field.equals("username")) {
            return v.length() == 0 ? "What's the username for this login?" : "What's the username for " + v + "?";
        }
        return "Fill this in to save.";
    }

    /**
     * TYPED and NONE return null, so no caption is shown; a null or blank host switches RECENT and
     * VAULT to wording without the host.
     */
    public static String sourceHint(CredentialSource source, String host) {
        Intrinsics.checkNotNullParameter(source, "source");
        String value = host == null ? null : StringsKt.trim(host).toString();
        if (value == null) value = "";
        switch (source) {
            case SCREEN:
                return "Username from the screen \u2014 check it";
            case RECENT:
                return value.length() == 0
                        ? "Last username you used here \u2014 check it"
                        : "Last username you used on " + value + " \u2014 check it";
            case VAULT:
                return value.length() == 0
                        ? "From your saved login \u2014 check it"
                        : "From your saved " + value + " login \u2014 check it";
            case TYPED:
            case NONE:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Lists missing fields in the order name, username, password. Example: (" ", "bob", "") gives
     * [name, password].
     */
    public static ArrayList missingFields(String name, String username, String password) {
        String[] missing = new String[3];
        missing[0] = (name == null || StringsKt.isBlank(name)) ? "name" : null;
        missing[1] = (username == null || StringsKt.isBlank(username)) ? "username" : null;
        // The password counts as missing only when it is null or zero length. Name and username
        // also count as missing when they are blank.
        missing[2] = (password == null || password.length() == 0) ? "password" : null;
        return ArraysKt.filterNotNullTo(missing, new ArrayList());
    }

    /**
     * The first source that gives a value wins: the trimmed, non-blank prefilled value, then
     * pickCandidate over the screen texts, then the trimmed recent username, then the vault.
     * Returns SaveFieldGuess.EMPTY when no source applies.
     */
    public static SaveFieldGuess resolveUsername(String prefilled, List screenCandidates, String recentUsername, List vaultUsernames, String password, String host) {
        String t = (prefilled == null || (t = StringsKt.trim(prefilled).toString()) == null) ? null : t.length() <= 0 ? null : t;
        if (t != null) {
            SaveFieldGuess guess = SaveFieldGuess.EMPTY;
            CredentialSource credentialSource = CredentialSource.TYPED;
            return new SaveFieldGuess(credentialSource, t);
        }
        String guessPickCandidate = pickCandidate(password, host, screenCandidates);
        String username = guessPickCandidate;
        if (username != null) {
            SaveFieldGuess guess2 = SaveFieldGuess.EMPTY;
            CredentialSource credentialSource2 = CredentialSource.SCREEN;
            return new SaveFieldGuess(credentialSource2, username);
        }
        String recent = recentUsername;
        if (recent != null && (recent = StringsKt.trim(recent).toString()) != null && recent.length() > 0) {
            guessPickCandidate = recent;
        }
        if (guessPickCandidate != null) {
            SaveFieldGuess guess3 = SaveFieldGuess.EMPTY;
            CredentialSource credentialSource3 = CredentialSource.RECENT;
            return new SaveFieldGuess(credentialSource3, guessPickCandidate);
        }
        // The vault counts only when its trimmed, non-blank usernames reduce to exactly one
        // distinct value. The comparison is case-sensitive, so ["bob", " bob ", "Bob"] gives two
        // values and no guess.
        Iterable iterable = vaultUsernames;
        ArrayList trimmedNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        java.util.Iterator it = iterable.iterator();
        while (it.hasNext()) {
            trimmedNames.add(StringsKt.trim((String) it.next()).toString());
        }
        ArrayList nonEmptyNames = new ArrayList();
        int size = trimmedNames.size();
        for (int i = 0; i < size; i++) {
            Object name = trimmedNames.get(i);
            if (((String) name).length() > 0) {
                nonEmptyNames.add(name);
            }
        }
        Set distinctUsernames = CollectionsKt.toSet(nonEmptyNames);
        if (distinctUsernames.size() == 1) {
            SaveFieldGuess guess5 = SaveFieldGuess.EMPTY;
            String vaultUsername = (String) CollectionsKt.first(distinctUsernames);
            CredentialSource credentialSource4 = CredentialSource.VAULT;
            return new SaveFieldGuess(credentialSource4, vaultUsername);
        }
        return SaveFieldGuess.EMPTY;
    }

    /**
     * The base is "<name> password", or "Password" when the name is blank; a non-blank username is
     * joined to it with " for " through Strings.C.
     */
    public static String passwordLabel(String name, String username) {
        String t = name == null ? null : StringsKt.trim(name).toString();
        if (t == null) {
            t = "";
        }
        String u = username == null ? null : StringsKt.trim(username).toString();
        if (u == null) {
            u = "";
        }
        String base = t.length() == 0 ? "Password" : t.concat(" password");
        return u.length() == 0 ? base : Strings.C(base, " for ", u);
    }

    /**
     * Returns the first candidate in list order that passes every filter below, in its original
     * case, or null. Example: "Welcome back, Jane.Doe!" loses the label and the "!" and returns
     * "Jane.Doe".
     */
    public static String pickCandidate(String password, String host, List candidates) {
        String t = host == null ? null : StringsKt.trim(host).toString();
        String hostLower = t == null ? null : t.toLowerCase(Locale.ROOT);
        if (hostLower != null) {
            Intrinsics.checkNotNullExpressionValue(hostLower, "toLowerCase(...)");
        }
        if (hostLower == null) hostLower = "";
        java.util.Iterator it = candidates.iterator();
        while (it.hasNext()) {
            t = StringsKt.trim((String) it.next()).toString();
            if (t.length() == 0) continue;
            Regex regexPattern = labelPattern;
            regexPattern.getClass();
            String stripped = regexPattern.toPattern().matcher(t).replaceFirst("");
            Intrinsics.checkNotNullExpressionValue(stripped, "replaceFirst(...)");
            String stripped2 = StringsKt.trim(stripped).toString();
            Regex quotePattern = edgeQuotePattern;
            quotePattern.getClass();
            Intrinsics.checkNotNullParameter(stripped2, "input");
            String cleaned = quotePattern.toPattern().matcher(stripped2).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(cleaned, "replaceAll(...)");
            String trimmed = StringsKt.trim(cleaned).toString();
            // A leading @ can survive the quote strip when it follows a quote and a space, as in
            // "\" @bob"; it is removed here unless it is the only character.
            if (StringsKt.startsWith(trimmed, "@", false) && trimmed.length() > 1) {
                trimmed = trimmed.substring(1);
                Intrinsics.checkNotNullExpressionValue(trimmed, "substring(...)");
            }
            if (usernamePattern.matches(trimmed)) {
                t = trimmed.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(t, "toLowerCase(...)");
                // Stop words and the host are rejected after lowercasing. A candidate equal to the
                // password, compared case-sensitively, is also skipped, so the password is never
                // offered as the username.
                if (stopWords.contains(t) || (hostLower.length() > 0 && t.equals(hostLower))) {
                    continue;
                }
                if (password != null && password.length() != 0 && trimmed.equals(password)) {
                    continue;
                }
                // All-digit candidates need at least 7 characters, and others need a letter unless
                // they are 7 or more long. Example: "12345" and "._-" are skipped, while "1234567"
                // is kept.
                if (!digitsPattern.matches(trimmed) || trimmed.length() >= 7) {
                    if (letterPattern.containsMatchIn(trimmed) || trimmed.length() >= 7) {
                        return trimmed;
                    }
                }
            }
        }
        return null;
    }
}
