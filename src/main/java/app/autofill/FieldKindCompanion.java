package app.autofill;

/** FieldKind's companion object; it has no members. */
public final class FieldKindCompanion {
}
