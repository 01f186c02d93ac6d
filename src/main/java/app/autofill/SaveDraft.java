/*
 * Holds a save form's name, username and password, the `CredentialSource` of the name and of the
 * username, and an `asked` set, as a value whose `equals` compares all six fields.
 * `AuthResultCallback` trims the name and username before saving and hands the draft back to the
 * save dialog unchanged when a save can't complete.
 */
package app.autofill;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SaveDraft {
    public final Set asked;
    public final String name;
    public final CredentialSource nameSource;
    public final String password;
    public final String username;
    public final CredentialSource usernameSource;

    public SaveDraft(String name, String username, String password, CredentialSource nameSource, CredentialSource usernameSource, Set asked) {
        this.name = name;
        this.username = username;
        this.password = password;
        this.nameSource = nameSource;
        this.usernameSource = usernameSource;
        this.asked = asked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SaveDraft)) return false;
        SaveDraft o = (SaveDraft) other;
        if (!Intrinsics.areEqual(name, o.name)) return false;
        if (!Intrinsics.areEqual(username, o.username)) return false;
        if (!Intrinsics.areEqual(password, o.password)) return false;
        if (nameSource != o.nameSource) return false;
        if (usernameSource != o.usernameSource) return false;
        if (!Intrinsics.areEqual(asked, o.asked)) return false;
        return true;
    }

    /**
     * Mixes the fields in the same order `equals` compares them, using the usual 31 multiplier, so
     * drafts that are equal hash equally.
     */
    @Override
    public final int hashCode() {
        int h = name.hashCode();
        h = h * 31 + username.hashCode();
        h = h * 31 + password.hashCode();
        h = h * 31 + nameSource.hashCode();
        h = h * 31 + usernameSource.hashCode();
        h = h * 31 + asked.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "SaveDraft(name=" + name + ", username=" + username + ", password=" + password + ", nameSource=" + nameSource + ", usernameSource=" + usernameSource + ", asked=" + asked + ")";
    }
}
