/*
 * Process-wide store of PendingFill values keyed by token, where each lookup or removal first
 * evicts stale entries using the caller-supplied time.
 */
package app.autofill;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Pending fills keyed by string. Entries older than five minutes, or dated in the future, are
 * evicted on every access.
 */
public final class PendingCache {

    public static final PendingCache INSTANCE = new PendingCache();

    public static final HashMap entries = new HashMap();

    public static void evictExpired(long now) {
        Iterator iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Example: an entry created at 1000 is kept at now 301000, where its age is exactly
            // 300000, and removed at now 301001, where its age is 300001.
            if (now - ((PendingFill) entry.getValue()).createdAtMs > 300000L || now < ((PendingFill) entry.getValue()).createdAtMs) iterator.remove();
        }
    }

    public final synchronized PendingFill get(String token, long now) {
        evictExpired(now);
        // A null token still triggers eviction and then returns null.
        return token != null ? (PendingFill) entries.get(token) : null;
    }

    public final synchronized PendingFill remove(String token, long now) {
        evictExpired(now);
        return token != null ? (PendingFill) entries.remove(token) : null;
    }
}
