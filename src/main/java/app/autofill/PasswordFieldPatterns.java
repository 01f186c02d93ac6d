package app.autofill;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.Regex;

public abstract class PasswordFieldPatterns {
    public static final Regex confirmPasswordPattern = new Regex("confirm|repeat|re-?enter|re-?type|verify|again|match");

    public static final Regex currentPasswordPattern = new Regex("current|\\bold\\b|existing|\\bprevious\\b");

    public static final Regex newPasswordPattern = new Regex("\\bnew\\b|create|choose|set.?password");

    /**
     * Builds {@code { items: [...] }}: a new {@code { p, at, o }} item first, followed by the
     * items of the existing payload.
     */
    public static final JSONObject buildPayload(JSONObject existingPayload, String pkg, long at, String origin) throws JSONException {
        JSONArray items = new JSONArray();
        JSONObject header = new JSONObject();
        header.put("p", pkg);
        header.put("at", at);
        // A null origin leaves the "o" key out rather than storing null.
        if (origin != null) header.put("o", origin);
        items.put(header);

        // Carry existing items over after the new one, keeping at most 50 items in total.
        JSONArray existing = existingPayload != null ? existingPayload.optJSONArray("items") : null;
        if (existing != null) {
            int i = 0;
            // The cap of 50 includes the new item, so at most 49 old items are carried over and
            // the later ones are dropped. Entries that are not objects are skipped and do not use
            // up the cap.
            for (int n = existing.length(); i < n && items.length() < 50; i++) {
                JSONObject it = existing.optJSONObject(i);
                if (it != null) items.put(it);
            }
        }

        return new JSONObject().put("items", items);
    }
}
