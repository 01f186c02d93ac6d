/*
 * Marks where a save form's name or username came from. `SaveDraft` keeps one for each field, and
 * the save callback logs it in lowercase in place of the value itself.
 */
package app.autofill;

import java.util.Locale;

public enum CredentialSource {
    TYPED,
    SCREEN,
    RECENT,
    VAULT,
    NONE;

    public static final CredentialSourceCompanion Companion = new CredentialSourceCompanion();

    public final String getLowercaseName() {
        String strToLowerCase = name().toLowerCase(Locale.ROOT);
        return strToLowerCase;
    }

    // True for every source except TYPED and NONE.
    public final boolean isStoredSource() {
        return this == SCREEN || this == RECENT || this == VAULT;
    }
}
