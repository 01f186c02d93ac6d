/*
 * Applies one in-place edit to a JSON credential blob, called as (blob, nowMs), and returns
 * whether the blob changed; $flowKind selects the edit. Kind 0 replaces the password and keeps a
 * capped history of earlier ones, and any other kind appends a URL. Both write nowMs to "updated"
 * only when they change the blob, and checked org.json exceptions are rethrown unchanged.
 */
package app.autofill;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

public final class BlobUpdater implements Function2 {
    /**
     * 0 selects the password edit, with value as the new password; any other number appends value
     * as a URL.
     */
    public final int $flowKind;
    public final String value;

    public BlobUpdater(String str, int $flowKind) {
        this.$flowKind = $flowKind;
        this.value = str;
    }

    @Override
    public final Object invoke(Object blobArg, Object nowArg) {
        try {
            switch (this.$flowKind) {
                case 0:
                    JSONObject blob = (JSONObject) blobArg;
                    long nowMs = (Long) nowArg;
                    Intrinsics.checkNotNullParameter(blob, "blob");
                    Intrinsics.checkNotNullParameter(this.value, "newPassword");
                    // A missing password reads as empty. An equal password returns FALSE without
                    // touching any field, so "updated" keeps its old value.
                    String old = blob.optString("password", "");
                    if (Intrinsics.areEqual(old, this.value)) {
                        return Boolean.FALSE;
                    }
                    // The history is rebuilt with the outgoing password first, stamped with nowMs,
                    // then the earlier entries in order until 10 are held, so the oldest drop off.
                    // Example: old "a" plus 10 existing entries keeps "a" and the first 9. An
                    // empty old password adds no entry, and non-object items are skipped.
                    JSONArray history = new JSONArray();
                    Intrinsics.checkNotNull(old);
                    if (old.length() > 0) {
                        history.put(new JSONObject().put("p", old).put("at", nowMs));
                    }
                    JSONArray existing = blob.optJSONArray("history");
                    if (existing != null) {
                        int length = existing.length();
                        for (int i = 0; i < length && history.length() < 10; i++) {
                            JSONObject item = existing.optJSONObject(i);
                            if (item != null) {
                                history.put(item);
                            }
                        }
                    }
                    blob.put("password", this.value);
                    blob.put("history", history);
                    blob.put("updated", nowMs);
                    return Boolean.TRUE;
                default:
                    JSONObject blob2 = (JSONObject) blobArg;
                    long nowMs2 = (Long) nowArg;
                    Intrinsics.checkNotNullParameter(blob2, "blob");
                    // A missing "urls" array is created and attached first; the loop then finds no
                    // match and appends the value to it.
                    JSONArray urls = blob2.optJSONArray("urls");
                    if (urls == null) {
                        urls = new JSONArray();
                        blob2.put("urls", urls);
                    }
                    int length2 = urls.length();
                    int urlIndex = 0;
                    while (true) {
                        if (urlIndex < length2) {
                            String existing2 = urls.optString(urlIndex);
                            Intrinsics.checkNotNullExpressionValue(existing2, "optString(...)");
                            String trimmed = StringsKt.trim(existing2).toString();
                            String trimmed2 = StringsKt.trim(this.value).toString();
                            // Both sides are trimmed before the case-insensitive comparison. A match
                            // returns FALSE and leaves "updated" unchanged.
                            if (!StringsKt.equals(trimmed, trimmed2, true)) {
                                urlIndex++;
                            } else {
                                return Boolean.FALSE;
                            }
                        } else {
                            // With no match, the value is stored as given, untrimmed, and
                            // "updated" is set.
                            urls.put(this.value);
                            blob2.put("updated", nowMs2);
                            return Boolean.TRUE;
                        }
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
