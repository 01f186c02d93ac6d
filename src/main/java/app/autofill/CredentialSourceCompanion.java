package app.autofill;

/** CredentialSource's companion object; it has no members. */
public final class CredentialSourceCompanion {
}
