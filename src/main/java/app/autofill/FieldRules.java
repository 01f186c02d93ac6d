/*
 * Holds the keyword rules that map hint text to a FieldKind, plus two separate patterns that split
 * the security-code term from the other OTP terms.
 */
package app.autofill;

import kotlin.text.Regex;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Ordered keyword rules; more specific rules precede general ones. */
public abstract class FieldRules {

    /**
     * All patterns are lowercase and built without an ignore-case option, so they only match
     * lowercase text. CC_EXP appears twice: the combined mm/yy rule sits before the month and year
     * rules because \bmm\b and \byy\b would also match a text such as mm/yy, while the broader
     * expiry-date rule comes after them. The OTP rule includes security.?code, which also names
     * card codes; securityCodeHint and otpHint let that term be told apart.
     */
    public static final List rules = CollectionsKt.listOf(new FieldRule[]{new FieldRule(FieldKind.OTP, "\\botp\\b|one.?time|verification.?code|\\b2fa\\b|\\bmfa\\b|totp|auth.?code|security.?code"), new FieldRule(FieldKind.CC_CVV, "\\bcvv\\b|\\bcvc\\b|\\bcsc\\b|card.?code"), new FieldRule(FieldKind.CC_EXP, "mm.?/.?yy"), new FieldRule(FieldKind.CC_EXP_MONTH, "exp.?month|\\bmm\\b|month"), new FieldRule(FieldKind.CC_EXP_YEAR, "exp.?year|\\byy(yy)?\\b|year"), new FieldRule(FieldKind.CC_EXP, "exp(iry|iration)?.?date|\\bexp\\b"), new FieldRule(FieldKind.CC_NAME, "card.?holder|name.?on.?card|cardname"), new FieldRule(FieldKind.CC_NUMBER, "card.?number|cardnum|\\bccnum\\b|credit.?card|\\bpan\\b"), new FieldRule(FieldKind.FIRST, "first.?name|given|forename|\\bfname\\b"), new FieldRule(FieldKind.LAST, "last.?name|surname|family|\\blname\\b"), new FieldRule(FieldKind.NAME, "^name$|full.?name|your.?name"), new FieldRule(FieldKind.EMAIL, "e-?mail"), new FieldRule(FieldKind.PHONE, "phone|mobile|\\btel\\b"), new FieldRule(FieldKind.STREET2, "address.?(line)?.?2|addr2|apartment|\\bapt\\b|suite|unit"), new FieldRule(FieldKind.STREET, "address.?(line)?.?1|street|addr1|^address$"), new FieldRule(FieldKind.CITY, "city|town|locality"), new FieldRule(FieldKind.COUNTY, "county|state|province|region"), new FieldRule(FieldKind.POSTCODE, "post.?code|\\bzip|eircode|postal"), new FieldRule(FieldKind.COUNTRY, "country"), new FieldRule(FieldKind.ORG, "company|organi[sz]ation|business")});

    /** Hint that names a card security code. */
    public static final Regex securityCodeHint = new Regex("security.?code");

    /** OTP hints without the security-code term. */
    public static final Regex otpHint = new Regex("\\botp\\b|one.?time|verification.?code|\\b2fa\\b|\\bmfa\\b|totp|auth.?code");
}
