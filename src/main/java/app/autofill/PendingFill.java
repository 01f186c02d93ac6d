/*
 * Immutable pending fill holding a Login, a CardDetails and its creation time in milliseconds,
 * compared and hashed by all three.
 */
package app.autofill;

import java.util.Objects;

public final class PendingFill {

    public final Login login;

    public final CardDetails card;

    /**
     * PendingCache compares this against the current time to evict entries older than five minutes
     * or dated in the future.
     */
    public final long createdAtMs;

    public PendingFill(Login login, CardDetails card, long createdAtMs) {
        this.login = login;
        this.card = card;
        this.createdAtMs = createdAtMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PendingFill)) return false;
        PendingFill pendingFill = (PendingFill) obj;
        if (!Objects.equals(login, pendingFill.login)) return false;
        if (!Objects.equals(card, pendingFill.card)) return false;
        if (createdAtMs == pendingFill.createdAtMs) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        Login login = this.login;
        int code = 0;
        // A null login or card contributes 0, so either may be absent.
        int payload = (login == null ? 0 : login.hashCode()) * 31;
        CardDetails card = this.card;
        if (card != null) code = card.hashCode();
        return Long.hashCode(createdAtMs) + ((code + payload) * 31);
    }

    @Override
    public final String toString() {
        return "Pending(login=" + login + ", card=" + card + ", createdAtMs=" + createdAtMs + ")";
    }
}
