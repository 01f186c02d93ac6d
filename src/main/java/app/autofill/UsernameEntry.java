/*
 * Holds a username and the millisecond time it was recorded, compared by value; UsernameCache
 * stores one per host and expires it by atMs.
 */
package app.autofill;

import kotlin.jvm.internal.Intrinsics;

/** A remembered username and when it was used. */

public final class UsernameEntry {
    public final String username;
    /**
     * Time in milliseconds passed in by the caller; UsernameCache checks it against the current
     * time to expire the entry.
     */
    public final long atMs;

    public UsernameEntry(String username, long atMs) {
        Intrinsics.checkNotNullParameter(username, "username");
        this.username = username;
        this.atMs = atMs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsernameEntry)) {
            return false;
        }
        UsernameEntry other = (UsernameEntry) obj;
        return Intrinsics.areEqual(this.username, other.username) && this.atMs == other.atMs;
    }

    public int hashCode() {
        return Long.hashCode(this.atMs) + (this.username.hashCode() * 31);
    }

    public String toString() {
        return "Item(username=" + this.username + ", atMs=" + this.atMs + ")";
    }
}
