/*
 * Immutable record of one vault item: login fields, a kind, and an optional TOTP, identity and
 * card, plus a favorite flag. It has value equality over every field. equals and hashCode walk the
 * fields in the same order, so equal entries hash alike, and toString prints every field by label.
 * A second constructor builds an entry from a bit mask that chooses the kind and whether the card
 * is kept.
 */
package app.autofill;

import java.util.List;

import support.Outlines;
import kotlin.jvm.internal.Intrinsics;

public final class VaultEntry {
    public final CardDetails card;
    public final boolean favorite;
    public final String id;
    public final Identity identity;
    /**
     * Plain string rather than an enum; the flag constructor only ever writes "login" or "card".
     */
    public final String kind;
    public final String password;
    public final String title;
    public final String totp;
    /**
     * May be null; equals and hashCode treat null as a value of its own.
     */
    public final List<String> urls;
    public final String username;

    /**
     * title, username, password and kind must be non-null; id, urls, totp, identity and card may
     * be null.
     */
    public VaultEntry(String id, String title, List urls, String username, String password, String kind, String totp, Identity identity, CardDetails card, boolean favorite) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.id = id;
        this.title = title;
        this.urls = urls;
        this.username = username;
        this.password = password;
        this.kind = kind;
        this.totp = totp;
        this.identity = identity;
        this.card = card;
        this.favorite = favorite;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultEntry)) {
            return false;
        }
        VaultEntry other = (VaultEntry) obj;
        // Lists compare element by element through List.equals, so two entries with the same URLs
        // in a different order are not equal.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urls, other.urls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, other.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, other.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totp, other.totp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identity, other.identity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.card, other.card)) {
            return false;
        }
        return this.favorite == other.favorite;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, in the same field order as
        // equals. A null id, urls, totp, identity or card adds 0. Keep this in step with equals
        // when adding a field.
        int titleHash = Outlines.combine((this.id == null ? 0 : this.id.hashCode()) * 31, 31, this.title);
        // Folds title, username, password and kind in through Outlines.combine with multiplier 31,
        // while urls is added directly, with 0 for null.
        int combined = Outlines.combine(Outlines.combine(Outlines.combine(((this.urls == null ? 0 : this.urls.hashCode()) + titleHash) * 31, 31, this.username), 31, this.password), 31, this.kind);
        String totp = this.totp;
        int totpHash = (combined + (totp == null ? 0 : totp.hashCode())) * 31;
        Identity identity = this.identity;
        int identityHash = (totpHash + (identity == null ? 0 : identity.hashCode())) * 31;
        CardDetails card = this.card;
        // favorite is added last through Boolean.hashCode, which gives 1231 for true and 1237 for
        // false.
        return Boolean.hashCode(this.favorite) + ((identityHash + (card != null ? card.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The text uses "Entry" and "fav" as labels rather than the class and field names.
        StringBuilder sb = new StringBuilder("Entry(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", urls=");
        sb.append(this.urls);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", totp=");
        sb.append(this.totp);
        sb.append(", identity=");
        sb.append(this.identity);
        sb.append(", card=");
        sb.append(this.card);
        sb.append(", fav=");
        sb.append(this.favorite);
        sb.append(")");
        return sb.toString();
    }

    // Bit 0x20 selects the "login" kind; bit 0x100 leaves the card out.
    public VaultEntry(String id, String title, List urls, String username, String password, CardDetails card, int flags) {
        // Example: flags 32 gives a login with the card kept; 288 (32 | 256) gives a login with
        // card null; 0 gives kind "card" with the card kept. totp and identity are always null,
        // and favorite is always false.
        this(id, title, urls, username, password, (flags & 32) != 0 ? "login" : "card", null, null, (flags & 256) != 0 ? null : card, false);
    }
}
