/*
 * Immutable personal and address record with a list of emails, compared and hashed across all
 * eleven fields. The no-argument constructor gives an empty record whose country defaults to IE,
 * and fullName derives a display name from the first and last fields.
 */
package app.autofill;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class Identity {

    public final String first;

    public final String last;

    public final String company;

    public final String street;

    public final String street2;

    public final String city;

    public final String county;

    public final String postcode;

    /**
     * Country code string; the default constructor sets IE rather than an empty string.
     */
    public final String country;

    public final String phone;

    /**
     * Raw list of email entries; equals and hashCode delegate to the list's own equals and
     * hashCode, so for an ordinary List the order of emails matters.
     */
    public final List emails;

    /**
     * hashCode calls hashCode on every field, so all arguments must be non-null for hashing;
     * equals uses null-safe comparisons.
     */
    public Identity(String first, String last, String company, String street, String street2, String city, String county, String postcode, String country, String phone, List emails) {
        this.first = first;
        this.last = last;
        this.company = company;
        this.street = street;
        this.street2 = street2;
        this.city = city;
        this.county = county;
        this.postcode = postcode;
        this.country = country;
        this.phone = phone;
        this.emails = emails;
    }

    /**
     * Every string is empty except country, and emails is an immutable empty list.
     */
    public Identity() {
        this("", "", "", "", "", "", "", "", "IE", "", CollectionsKt.emptyList());
    }

    /**
     * Keeps the non-empty parts of first and last in that order and joins them with one space; the
     * limit of -1 means no truncation, so the ellipsis text is never used. Example: first Ann and
     * empty last gives Ann; first Ann and last Lee gives Ann Lee; both empty gives an empty
     * string.
     */
    public final String fullName() {
        Iterable elements = (Iterable) CollectionsKt.listOf(new String[]{first, last});
        ArrayList destination = new ArrayList();
        for (Object element : elements) {
            String it = (String) element;
            if (it.length() > 0) destination.add(element);
        }
        return CollectionsKt.joinToString(destination, " ", "", "", -1, "...", null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Identity)) return false;
        Identity identity = (Identity) obj;
        if (!Objects.equals(first, identity.first)) return false;
        if (!Objects.equals(last, identity.last)) return false;
        if (!Objects.equals(company, identity.company)) return false;
        if (!Objects.equals(street, identity.street)) return false;
        if (!Objects.equals(street2, identity.street2)) return false;
        if (!Objects.equals(city, identity.city)) return false;
        if (!Objects.equals(county, identity.county)) return false;
        if (!Objects.equals(postcode, identity.postcode)) return false;
        if (!Objects.equals(country, identity.country)) return false;
        if (!Objects.equals(phone, identity.phone)) return false;
        if (!Objects.equals(emails, identity.emails)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = first.hashCode() * 31;
        result = (last.hashCode() + result) * 31;
        result = (company.hashCode() + result) * 31;
        result = (street.hashCode() + result) * 31;
        result = (street2.hashCode() + result) * 31;
        result = (city.hashCode() + result) * 31;
        result = (county.hashCode() + result) * 31;
        result = (postcode.hashCode() + result) * 31;
        result = (country.hashCode() + result) * 31;
        result = (phone.hashCode() + result) * 31;
        return this.emails.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Output includes every field, so the address, phone and emails appear in full.
        StringBuilder append = new StringBuilder("PearlPassIdentity(first=").append(first).append(", last=").append(last).append(", company=");
        append.append(company).append(", street=").append(street).append(", street2=");
        append.append(street2).append(", city=").append(city).append(", county=");
        append.append(county).append(", postcode=").append(postcode).append(", country=");
        append.append(country).append(", phone=").append(phone).append(", emails=");
        return append.append(emails).append(")").toString();
    }
}
