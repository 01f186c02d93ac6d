/*
 * Lists the autofill field kinds and groups them into identity and payment-card sets for
 * membership checks.
 */
package app.autofill;

import java.util.Set;
import kotlin.collections.ArraysKt;

/** What a detected field is for, in plain terms. */

public enum FieldKind {
    USERNAME, PASSWORD, FIRST, LAST, NAME, EMAIL, PHONE, STREET, STREET2, CITY,
    COUNTY, POSTCODE, COUNTRY, ORG, OTP, CC_NUMBER, CC_NAME, CC_EXP_MONTH,
    CC_EXP_YEAR, CC_EXP, CC_CVV;

    public static final FieldKindCompanion Companion = new FieldKindCompanion();

    /**
     * USERNAME, PASSWORD and OTP are in neither set, so isIdentityKind and isCardKind both return
     * false for them.
     */
    private static final Set<FieldKind> IDENTITY_KINDS = ArraysKt.toSet(new FieldKind[]{
            FIRST, LAST, NAME, EMAIL, PHONE, STREET, STREET2, CITY, COUNTY,
            POSTCODE, COUNTRY, ORG
    });
    private static final Set<FieldKind> CARD_KINDS = ArraysKt.toSet(new FieldKind[]{
            CC_NUMBER, CC_NAME, CC_EXP_MONTH, CC_EXP_YEAR, CC_EXP, CC_CVV
    });

    /**
     * Both checks are set lookups on this constant, so adding a kind means adding it to the right
     * set.
     */
    public boolean isIdentityKind() { return IDENTITY_KINDS.contains(this); }
    public boolean isCardKind() { return CARD_KINDS.contains(this); }
}
