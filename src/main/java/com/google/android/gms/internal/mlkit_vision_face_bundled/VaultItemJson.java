/*
 * Builds and reads the plaintext JSON of a vault item. newLogin and newCard both start from base,
 * which stamps the id, kind, title and equal created and updated times. toEntry reads an item back
 * with the opt getters, so a missing key gives a default rather than an exception: an empty
 * string, 0 or false, kind "login", and country "IE". newLogin and newCard never write an identity
 * object, but toEntry reads one when it is present.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.autofill.CardDetails;
import app.autofill.Identity;
import app.autofill.VaultEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A vault item's plaintext JSON: id, kind, title, urls, username, password, totp, favorite,
 * created and updated (seconds), and a card or identity object. BlobUpdater edits "password",
 * "history", "urls" and "updated" in place.
 */
public final class VaultItemJson {
    private VaultItemJson() {
    }

    /** A new login item. */
    public static JSONObject newLogin(String id, String title, List urls, String username, String password, long now, String totp, boolean favorite) throws JSONException {
        // created and updated start equal; only later edits move updated.
        JSONObject item = base(id, "login", title, now);
        item.put("urls", new JSONArray(urls));
        item.put("username", username);
        item.put("password", password);
        // The totp key is left out when there is none, and toEntry then reads it back as null.
        if (totp != null) item.put("totp", totp);
        item.put("favorite", favorite);
        return item;
    }

    /** A new card item. */
    public static JSONObject newCard(String id, String title, CardDetails card, long now) throws JSONException {
        JSONObject item = base(id, "card", title, now);
        // The card's fields are nested under "card". toEntry reads them with the same key names,
        // so the two methods must stay in step.
        item.put("card", new JSONObject()
                .put("holder", card.holder)
                .put("number", card.number)
                .put("exp_month", card.expMonth)
                .put("exp_year", card.expYear)
                .put("cvv", card.cvv)
                .put("postcode", card.postcode));
        return item;
    }

    /** The vault entry an item holds; id is the row's id. */
    public static VaultEntry toEntry(String id, JSONObject item) {
        // A missing urls array gives an empty list, never null.
        ArrayList<String> urls = new ArrayList<>();
        JSONArray urlArray = item.optJSONArray("urls");
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                urls.add(urlArray.optString(i));
            }
        }
        // The card stays null unless a "card" object is present, which is how toEntry tells card
        // items apart without reading the kind.
        JSONObject c = item.optJSONObject("card");
        CardDetails card = c == null ? null : new CardDetails(c.optString("holder"), c.optString("number"),
                c.optInt("exp_month"), c.optInt("exp_year"), c.optString("cvv"), c.optString("postcode"));
        JSONObject p = item.optJSONObject("identity");
        // The identity stays null unless an "identity" object is present; a missing emails array
        // inside it gives an empty list.
        Identity identity = null;
        if (p != null) {
            ArrayList<String> emails = new ArrayList<>();
            JSONArray emailArray = p.optJSONArray("emails");
            if (emailArray != null) {
                for (int i = 0; i < emailArray.length(); i++) {
                    emails.add(emailArray.optString(i));
                }
            }
            // An identity without a country is read as "IE".
            identity = new Identity(p.optString("first"), p.optString("last"), p.optString("company"), p.optString("street"),
                    p.optString("street2"), p.optString("city"), p.optString("county"), p.optString("postcode"),
                    p.optString("country", "IE"), p.optString("phone"), emails);
        }
        // A missing or empty totp both come out as null, so callers test only for null.
        String totp = item.optString("totp", "");
        return new VaultEntry(id, item.optString("title"), urls, item.optString("username"), item.optString("password"),
                item.optString("kind", "login"), totp.isEmpty() ? null : totp, identity, card, item.optBoolean("favorite"));
    }

    /**
     * The shared fields of every new item; both times are set to now.
     */
    private static JSONObject base(String id, String kind, String title, long now) throws JSONException {
        return new JSONObject().put("id", id).put("kind", kind).put("title", title).put("created", now).put("updated", now);
    }
}
