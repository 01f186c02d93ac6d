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

    /**
     * Shared by every caller. get and remove hold the INSTANCE monitor while touching it, and
     * evictExpired should only run under that lock.
     */
    public static final HashMap entries = new HashMap();

    public static void evictExpired(long now) {
        Iterable entrySet = entries.entrySet();
        Iterator iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry it = (Map.Entry) iterator.next();
            // 300000 ms is five minutes, and an entry exactly that old is kept. A timestamp after
            // now, for example after the clock moved back, is also removed.
            if ((now - ((PendingFill) it.getValue()).createdAtMs > 300000L || now < ((PendingFill) it.getValue()).createdAtMs ? 1 : 0) == 1) iterator.remove();
        }
    }

    public final synchronized PendingFill get(String prePasswordClassPath, long now) {
        evictExpired(now);
        // Eviction runs even for a null key, which then returns null without a lookup.
        PendingFill pending = prePasswordClassPath != null ? (PendingFill) entries.get(prePasswordClassPath) : null;
        return pending;
    }

    public final synchronized PendingFill remove(String extra, long now) {
        evictExpired(now);
        PendingFill pending = extra != null ? (PendingFill) entries.remove(extra) : null;
        return pending;
    }
}
