/*
 * Immutable login record: title, url, username, password, the CredentialSource of the username and
 * of the title, and a package name. Equality covers all seven fields, and hashCode is null-safe
 * only for url and packageName.
 */
package app.autofill;

import java.util.Objects;

/**
 * A login with the sources its username and title were read from. An empty username is allowed.
 */
public final class Login {

    public final String title;

    /**
     * May be null; hashCode substitutes 0 for it.
     */
    public final String url;

    public final String username;

    public final String password;

    public final CredentialSource usernameSource;

    public final CredentialSource titleSource;

    /**
     * May be null as well; hashCode treats it like url.
     */
    public final String packageName;

    /**
     * title, username, password and both sources are dereferenced by hashCode, so they must be
     * non-null; pass an empty username rather than null when there is none.
     */
    public Login(String title, String url, String username, String password, CredentialSource usernameSource, CredentialSource titleSource, String packageName) {
        this.title = title;
        this.url = url;
        this.username = username;
        this.password = password;
        this.usernameSource = usernameSource;
        this.titleSource = titleSource;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Login)) return false;
        Login login = (Login) other;
        if (!Objects.equals(title, login.title)) return false;
        if (!Objects.equals(url, login.url)) return false;
        if (!Objects.equals(username, login.username)) return false;
        if (!Objects.equals(password, login.password)) return false;
        // Sources are compared with !=, that is by identity.
        if (usernameSource != login.usernameSource) return false;
        if (titleSource != login.titleSource) return false;
        if (!Objects.equals(packageName, login.packageName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31, matching the order in which equals
        // checks them.
        int code = title.hashCode() * 31;
        String str = url;
        int result = (code + (str != null ? str.hashCode() : 0)) * 31;
        result = (username.hashCode() + result) * 31;
        result = (password.hashCode() + result) * 31;
        result = (this.usernameSource.hashCode() + result) * 31;
        result = (this.titleSource.hashCode() + result) * 31;
        String pkg = packageName;
        return result + (pkg != null ? pkg.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Output lists all seven fields in declaration order.
        StringBuilder append = new StringBuilder("Login(title=").append(title).append(", url=").append(url).append(", username=");
        append.append(username).append(", password=").append(password).append(", usernameSource=");
        append.append(usernameSource);
        append.append(", titleSource=");
        append.append(titleSource);
        append.append(", packageName=");
        return append.append(packageName).append(")").toString();
    }
}
