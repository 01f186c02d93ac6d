/*
 * Immutable payment-card record with helpers that derive a brand, a display label and a cache key
 * from its fields. maskedLabel calls detectBrand, turns the brand into a display name and appends
 * the number's tail, and cacheKey joins the number and expiry. The no-argument constructor gives
 * empty strings and a zero month and year, which yield brand "" and label "Card".
 */
package app.autofill;

import hashing.ComboBuilders;

import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class CardDetails {
    public final String holder;
    public final String number;
    public final int expMonth;
    public final int expYear;
    public final String cvv;
    public final String postcode;

    public CardDetails() {
        this("", "", 0, 0, "", "");
    }

    public CardDetails(String holder, String number, int expMonth, int expYear, String cvv, String postcode) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(postcode, "postcode");
        this.holder = holder;
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvv = cvv;
        this.postcode = postcode;
    }

    public final String detectBrand() {
        String rawNumber = this.number;
        Intrinsics.checkNotNullParameter(rawNumber, "rawNumber");
        // Keeps only the digits, so spaces or dashes don't block the prefix tests; "4111 1111"
        // becomes "41111111".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rawNumber.length(); i++) {
            char charAt = rawNumber.charAt(i);
            if (Character.isDigit(charAt)) {
                sb.append(charAt);
            }
        }
        String digits = sb.toString();
        // An empty or digit-free number skips every test and returns "".
        if (digits.length() != 0) {
            // The tests run in this order and the first match wins; any digit string starting with
            // 4 is visa.
            if (Pattern.compile("^4").matcher(digits).find()) {
                return "visa";
            }
            // Matches first two digits 51 to 55, or 22 to 27; for example "2221..." matches
            // ^2[2-7].
            if (Pattern.compile("^5[1-5]|^2[2-7]").matcher(digits).find()) {
                return "mastercard";
            }
            // First two digits 34 or 37.
            if (Pattern.compile("^3[47]").matcher(digits).find()) {
                return "amex";
            }
            // Starts with 6011 or 65.
            if (Pattern.compile("^6(?:011|5)").matcher(digits).find()) {
                return "discover";
            }
        }
        // Any prefix not listed, such as 35, also ends here.
        return "";
    }

    public final String maskedLabel() {
        String str;
        switch (detectBrand()) {
            case "mastercard":
                str = "Mastercard";
                break;
            case "amex":
                str = "Amex";
                break;
            case "visa":
                str = "Visa";
                break;
            case "discover":
                str = "Discover";
                break;
            default:
                str = "Card";
                break;
        }
        // Last four characters of the number, or the whole number when shorter.
        int length = this.number.length();
        // For "41111111" (length 8) this is substring(4), giving "1111"; for "12" it is
        // substring(0), giving "12". The raw number is used, so separators can appear in the tail.
        String lastDigits = this.number.substring(length - (4 > length ? length : 4));
        // An empty number gives just the brand name, with no dots.
        if (lastDigits.length() == 0) {
            return str;
        }
        // Brand name, a space, four middle dots and the tail, for example "Visa ····1111".
        return str + " \u00b7\u00b7\u00b7\u00b7" + lastDigits;
    }

    public final String cacheKey() {
        // Two cards with the same number, month and year share a key whatever their holder, cvv or
        // postcode; number "4111", month 7 and year 2030 give "4111|7|2030".
        return this.number + "|" + this.expMonth + "|" + this.expYear;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CardDetails)) {
            return false;
        }
        CardDetails pearlPassCard = (CardDetails) object;
        return Intrinsics.areEqual(this.holder, pearlPassCard.holder) && Intrinsics.areEqual(this.number, pearlPassCard.number) && this.expMonth == pearlPassCard.expMonth && this.expYear == pearlPassCard.expYear && Intrinsics.areEqual(this.cvv, pearlPassCard.cvv) && Intrinsics.areEqual(this.postcode, pearlPassCard.postcode);
    }

    public int hashCode() {
        // Folds holder, number, expMonth, expYear, cvv and postcode in the order equals checks
        // them, passing 31 to each ComboBuilders helper.
        return this.postcode.hashCode() + ComboBuilders.mixString(ComboBuilders.mixInt(this.expYear, ComboBuilders.mixInt(this.expMonth, ComboBuilders.mixString(this.holder.hashCode() * 31, 31, this.number), 31), 31), 31, this.cvv);
    }

    public String toString() {
        return "PearlPassCard(holder=" + this.holder + ", number=" + this.number + ", expMonth=" + this.expMonth + ", expYear=" + this.expYear + ", cvv=" + this.cvv + ", postcode=" + this.postcode + ")";
    }
}
