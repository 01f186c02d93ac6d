/*
 * Keeps the last username used for each host for 30 minutes in one shared map. The key is the
 * trimmed, lowercased host, so lookups ignore case and surrounding spaces. Both methods are
 * synchronized on the single instance, and the caller passes in the current time.
 */
package app.autofill;

import java.util.HashMap;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UsernameCache {
    private static final long TTL_MS = 30 * 60 * 1000L;
    public static final UsernameCache instance = new UsernameCache();
    public static final HashMap entries = new HashMap();

    /** The remembered username for [host], if one was used recently. */
    public final synchronized String getUsername(String host, long now) {
        String key = host == null ? null : StringsKt.trim(host).toString();
        if (key == null) return null;
        key = key.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
        HashMap map = entries;
        UsernameEntry e = (UsernameEntry) map.get(key);
        if (e == null) return null;
        long j = e.atMs;
        // An entry older than 1,800,000 ms, or stamped later than now, is removed and not
        // returned. Example: stored at 1,000, it is kept at 1,800,001 and dropped at 1,800,002.
        if (now - j > TTL_MS || now < j) {
            map.remove(key);
            return null;
        }
        return e.username;
    }

    /** Remember [username] for [host]. */
    public final synchronized void remember(long now, String host, String username) {
        String host2 = null;
        String key = (host == null || (host2 = StringsKt.trim(host).toString()) == null) ? null :
                host2.toLowerCase(Locale.ROOT);
        if (key != null) {
            Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
        }
        String name = username == null ? null : StringsKt.trim(username).toString();
        // Blank hosts or usernames are ignored; otherwise the trimmed username replaces any
        // earlier entry for that host and gets the new timestamp.
        if (key != null && key.length() != 0 && name != null && name.length() != 0) {
            entries.put(key, new UsernameEntry(name, now));
            return;
        }
    }
}
