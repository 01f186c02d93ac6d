/*
 * Immutable description of one autofill field: its AutofillId, detected FieldKind, PasswordRole,
 * maximum length and several flags. Instances compare and hash by all seven fields, so two nodes
 * with the same AutofillId but a different kind or role are distinct values.
 */
package app.autofill;

import android.view.autofill.AutofillId;

import java.util.Objects;

public final class FieldNode {

    /**
     * Identifies the view to fill; hashCode calls hashCode on it directly, so it must be non-null
     * for hashing, while equals tolerates null.
     */
    public final AutofillId autofillId;

    public final FieldKind kind;

    public final boolean countryWantsCode;

    public final boolean fillable;

    /**
     * Like kind, compared with != in equals and hashed directly, so it must be non-null.
     */
    public final PasswordRole role;

    public final boolean ambiguousSecurityCode;

    /**
     * Stored as given; nothing here checks its range.
     */
    public final int maxLength;

    public FieldNode(AutofillId autofillId, FieldKind kind, boolean countryWantsCode, boolean fillable, PasswordRole role, boolean ambiguousSecurityCode, int maxLength) {
        this.autofillId = autofillId;
        this.kind = kind;
        this.countryWantsCode = countryWantsCode;
        this.fillable = fillable;
        this.role = role;
        this.ambiguousSecurityCode = ambiguousSecurityCode;
        this.maxLength = maxLength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FieldNode)) return false;
        FieldNode fieldNode = (FieldNode) other;
        if (!Objects.equals(autofillId, fieldNode.autofillId)) return false;
        if (kind != fieldNode.kind) return false;
        if (countryWantsCode != fieldNode.countryWantsCode) return false;
        if (fillable != fieldNode.fillable) return false;
        if (role != fieldNode.role) return false;
        if (ambiguousSecurityCode != fieldNode.ambiguousSecurityCode) return false;
        if (maxLength == fieldNode.maxLength) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        int code = autofillId.hashCode() * 31;
        int result = ((kind.hashCode() + code) * 31 + Boolean.hashCode(countryWantsCode)) * 31;
        result = (result + Boolean.hashCode(fillable)) * 31;
        result = (role.hashCode() + result) * 31;
        result = (result + Boolean.hashCode(ambiguousSecurityCode)) * 31;
        return Integer.hashCode(maxLength) + result;
    }

    @Override
    public final String toString() {
        return "FieldNode(id=" + autofillId + ", kind=" + kind + ", countryWantsCode=" + countryWantsCode + ", fillable=" + fillable + ", role=" + role + ", ambiguousSecurityCode=" + ambiguousSecurityCode + ", maxLength=" + maxLength + ")";
    }
}
