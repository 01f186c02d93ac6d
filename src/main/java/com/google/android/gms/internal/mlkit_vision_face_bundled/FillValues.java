package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.autofill.CardDetails;
import app.autofill.FieldKind;
import app.autofill.Identity;
import app.autofill.VaultEntry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

/** Card data from a form's card fields, and the values of card and identity fills. */
public final class FillValues {
    private static final Pattern EXPIRY = Pattern.compile("^\\s*(\\d{1,2})\\s*[/\\-. ]?\\s*(\\d{2}|\\d{4})\\s*$");

    private FillValues() {
    }

    /** One card vector from the windows' vectors: per kind, the first non-blank value. */
    public static Map<FieldKind, String> mergeCardVectors(List<Map<FieldKind, String>> vectors) {
        Map<FieldKind, String> merged = new LinkedHashMap<>();
        for (Map<FieldKind, String> vector : vectors) {
            for (Map.Entry<FieldKind, String> e : vector.entrySet()) {
                if (!merged.containsKey(e.getKey()) && !isBlank(e.getValue())) {
                    merged.put(e.getKey(), e.getValue().trim());
                }
            }
        }
        return merged;
    }

    /**
     * The card in the vector, or null without a usable number (12 to 19 digits), as for a form
     * with only a postcode. The expiry comes from CC_EXP ("MM/YY", "MM/YYYY", "MMYY") or from
     * CC_EXP_MONTH and CC_EXP_YEAR; a two-digit year is taken as 20YY; unknown parts are 0.
     */
    public static CardDetails cardFromVector(Map<FieldKind, String> vector) {
        String number = digits(vector.get(FieldKind.CC_NUMBER));
        if (number.length() < 12 || number.length() > 19) {
            return null;
        }
        int month = 0;
        int year = 0;
        String expiry = vector.get(FieldKind.CC_EXP);
        Matcher m = expiry == null ? null : EXPIRY.matcher(expiry);
        if (m != null && m.matches()) {
            month = Integer.parseInt(m.group(1));
            year = Integer.parseInt(m.group(2));
        } else {
            String monthDigits = digits(vector.get(FieldKind.CC_EXP_MONTH));
            String yearDigits = digits(vector.get(FieldKind.CC_EXP_YEAR));
            if (!monthDigits.isEmpty() && monthDigits.length() <= 2) month = Integer.parseInt(monthDigits);
            if (yearDigits.length() == 2 || yearDigits.length() == 4) year = Integer.parseInt(yearDigits);
        }
        if (month < 1 || month > 12) month = 0;
        if (year > 0 && year < 100) year += 2000;
        return new CardDetails(text(vector.get(FieldKind.CC_NAME)), number, month, year,
                digits(vector.get(FieldKind.CC_CVV)), text(vector.get(FieldKind.POSTCODE)));
    }

    /** The two lines a card shows in the fill list: its title (or masked number), then holder and expiry. */
    public static Pair cardLines(VaultEntry entry) {
        CardDetails card = entry.card;
        String line1 = isBlank(entry.title) ? card.maskedLabel() : entry.title;
        String expiry = card.expMonth > 0 && card.expYear > 0
                ? String.format(Locale.ROOT, "%02d/%02d", card.expMonth, card.expYear % 100) : "";
        String line2 = isBlank(card.holder) ? expiry : expiry.isEmpty() ? card.holder : card.holder + " · " + expiry;
        return new Pair(line1, line2);
    }

    /**
     * The card's value for a field kind, fitted to maxLength (-1: none): the expiry as MM/YY, or
     * MM/YYYY when 7 characters fit and MMYY when only 4 do; the year as YYYY, or YY when fewer
     * than 4 fit; the number without separators when it does not fit as stored. Null for other
     * kinds and for values the card does not hold.
     */
    public static String cardValue(CardDetails card, FieldKind kind, int maxLength) {
        int year = card.expYear > 0 && card.expYear < 100 ? card.expYear + 2000 : card.expYear;
        String mm = String.format(Locale.ROOT, "%02d", card.expMonth);
        String value;
        switch (kind) {
            case CC_NUMBER:
                value = maxLength > 0 && card.number.length() > maxLength ? digits(card.number) : card.number;
                break;
            case CC_NAME:
                value = card.holder;
                break;
            case CC_EXP_MONTH:
                value = card.expMonth > 0 ? mm : null;
                break;
            case CC_EXP_YEAR:
                value = year <= 0 ? null : maxLength > 0 && maxLength < 4 ? String.format(Locale.ROOT, "%02d", year % 100) : String.valueOf(year);
                break;
            case CC_EXP:
                if (card.expMonth <= 0 || year <= 0) {
                    value = null;
                } else if (maxLength >= 7) {
                    value = mm + "/" + year;
                } else if (maxLength == 4) {
                    value = mm + String.format(Locale.ROOT, "%02d", year % 100);
                } else {
                    value = mm + "/" + String.format(Locale.ROOT, "%02d", year % 100);
                }
                break;
            case CC_CVV:
                value = card.cvv;
                break;
            case POSTCODE:
                value = card.postcode;
                break;
            default:
                value = null;
        }
        return isBlank(value) ? null : value;
    }

    /**
     * The identity's value for a field kind, or null for other kinds and blank values. The
     * country is its stored code when withCountryCode is set, else the country's name.
     */
    public static String identityValue(Identity identity, FieldKind kind, boolean withCountryCode) {
        String value;
        switch (kind) {
            case FIRST: value = identity.first; break;
            case LAST: value = identity.last; break;
            case NAME: value = identity.fullName(); break;
            case EMAIL: value = identity.emails.isEmpty() ? null : (String) identity.emails.get(0); break;
            case PHONE: value = identity.phone; break;
            case STREET: value = identity.street; break;
            case STREET2: value = identity.street2; break;
            case CITY: value = identity.city; break;
            case COUNTY: value = identity.county; break;
            case POSTCODE: value = identity.postcode; break;
            case ORG: value = identity.company; break;
            case COUNTRY: {
                String code = identity.country;
                String name = code == null || withCountryCode ? code : new Locale("", code).getDisplayCountry(Locale.ENGLISH);
                value = isBlank(name) ? code : name;
                break;
            }
            default: value = null;
        }
        return isBlank(value) ? null : value;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }
}
