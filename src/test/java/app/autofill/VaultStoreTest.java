/*
 * Runs VaultStore against a real SQLite file under Robolectric. Each test starts from a vault
 * unlocked by putting a key in VaultStore's static fields and refreshing its access time. Each
 * test ends by closing the database and clearing those fields, so no state carries into the next
 * test. Saves are checked three ways: the returned SaveResult, the in-memory entries list, and the
 * stored rows. The stored envelopes are opened with the same key and with the item id or meta key
 * as AAD. Further tests cover password history trimming, card dedup, idle locking, matching by
 * host or app certificate, and reading unlock metadata.
 */
package app.autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cylenia.pearlpass.PearlPassAuthActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The vault's writes and lookups, from an unlocked vault (VaultStore's own key and entries). The
 * tables are the Flutter side's; the test creates them with the columns the SQL names. Reading an
 * item back (rewriteEntry, loadEntries, unlocking) stops on the envelope keys left empty in
 * VaultStore, so stored blobs are checked here by decrypting them directly.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final byte[] key = new byte[32];
    private SQLiteDatabase db;

    /** The vault file with the Flutter side's tables, made with the columns the SQL names. */
    public static SQLiteDatabase openVault(Context context) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(VaultStore.getDatabaseFile(context), null);
        db.execSQL("CREATE TABLE vault_meta(key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE vault_items(id TEXT PRIMARY KEY, updated_at INTEGER, deleted INTEGER, ciphertext TEXT, dirty INTEGER, synced_at INTEGER)");
        return db;
    }

    @Before
    public void unlockedVault() {
        db = openVault(context);
        key[0] = 7;
        // A clone goes into the static field, so the test's own array stays as it is for open()
        // whatever VaultStore does to its copy.
        VaultStore.vaultKey = key.clone();
        // This sets the starting point of the idle timer, which idleVaultLocksAndRefusesSaves then
        // moves past.
        VaultStore.touchLastAccess();
    }

    @After
    public void lock() {
        db.close();
        VaultStore.vaultKey = null;
        // entries gets an empty list rather than null, so the next test that reads it sees no
        // items instead of failing.
        VaultStore.entries = kotlin.collections.CollectionsKt.emptyList();
        VaultStore.lastAccessMillis = 0;
    }

    /** Opens an envelope as written by encodeEnvelope: "nonce" and one other key (the ciphertext). */
    private JSONObject open(String envelope, byte[] aad) throws Exception {
        JSONObject json = new JSONObject(envelope);
        // Removing the nonce leaves the ciphertext as the only key, so keys().next() finds it
        // without open needing to know its name.
        byte[] nonce = Base64.getDecoder().decode((String) json.remove("nonce"));
        byte[] ct = Base64.getDecoder().decode(json.getString(json.keys().next()));
        // A mismatched AAD makes decryptBlob throw, so this only succeeds when the caller passes
        // the AAD the item was sealed with.
        byte[] plain = VaultCrypto.decryptBlob(key, new EncryptedBlob(1, nonce, ct), aad, true);
        return new JSONObject(new String(plain, StandardCharsets.UTF_8));
    }

    private long rows() {
        return android.database.DatabaseUtils.queryNumEntries(db, "vault_items");
    }

    @Test
    public void saveEntryInsertsThenFindsDuplicates() throws Exception {
        assertEquals(SaveResult.INSERTED, VaultStore.saveEntry(context, "Example", "https://example.com/login", "Ann", "pw1"));
        VaultEntry saved = VaultStore.entries.get(0);
        assertEquals(Arrays.asList("login", "Ann", "pw1", Collections.singletonList("https://example.com/login")),
                Arrays.asList(saved.kind, saved.username, saved.password, saved.urls));
        try (Cursor c = db.rawQuery("SELECT id, deleted, ciphertext, dirty, synced_at FROM vault_items", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(saved.id, c.getString(0));
            // A fresh save is live (deleted 0), flagged dirty (1) for syncing, and not yet synced
            // (synced_at 0).
            assertEquals(Arrays.asList(0, 1, 0), Arrays.asList(c.getInt(1), c.getInt(3), c.getInt(4)));
            // The envelope opens with the entry id as AAD, which ties each ciphertext to its own
            // row.
            JSONObject item = open(c.getString(2), saved.id.getBytes(StandardCharsets.UTF_8));
            assertEquals(saved, com.google.android.gms.internal.mlkit_vision_face_bundled.VaultItemJson.toEntry(saved.id, item));
        }
        // Same username (case and spaces aside) on the same host.
        assertEquals(SaveResult.UNCHANGED, VaultStore.saveEntry(context, "Other", "https://example.com/", " ann ", "pw1"));
        // A new password rewrites the entry; the rewrite stops on the envelope key left empty at
        // VaultStore:424 and reports FAILED, with no second row.
        assertEquals(SaveResult.FAILED, VaultStore.saveEntry(context, "Example", "https://example.com", "ann", "pw2"));
        assertEquals(1, rows());
        // A different host makes this a new entry even with the same username and password, so it
        // inserts.
        assertEquals(SaveResult.INSERTED, VaultStore.saveEntry(context, "Example", "https://other.example.org", "ann", "pw2"));
    }

    @Test
    public void passwordUpdateKeepsTenHistoryItemsNewestFirst() throws Exception {
        JSONArray history = new JSONArray();
        for (int i = 0; i < 10; i++) history.put(new JSONObject().put("p", "old" + i));
        JSONObject item = new JSONObject().put("password", "current").put("history", history);
        // The history starts with old0 to old9. The first call at time 5 moves "current" to the
        // front with at 5, sets updated to 5, cuts the list back to ten (dropping old9) and
        // returns TRUE. The second call at 6 finds the password already "next", returns FALSE and
        // leaves updated at 5.
        assertEquals(Boolean.TRUE, new BlobUpdater("next", 0).invoke(item, 5L));
        assertEquals(Boolean.FALSE, new BlobUpdater("next", 0).invoke(item, 6L));
        JSONArray kept = item.getJSONArray("history");
        assertEquals(Arrays.asList("next", 10, "current", 5L, "old8", 5L),
                Arrays.asList(item.get("password"), kept.length(), kept.getJSONObject(0).get("p"),
                        kept.getJSONObject(0).get("at"), kept.getJSONObject(9).get("p"), item.get("updated")));
    }

    @Test
    public void saveNewCardOnceByCacheKey() throws Exception {
        CardDetails card = new CardDetails("Ann", "4111 1111 1111 1111", 4, 2030, "123", "D01");
        assertTrue(VaultStore.saveNewCard(context, card));
        // This card shares the number and expiry but has a different name, CVV and last field. It
        // still returns true, yet adds no row and the first card stays stored, so it is treated as
        // the same card.
        assertTrue(VaultStore.saveNewCard(context, new CardDetails("A N", "4111 1111 1111 1111", 4, 2030, "999", "")));
        assertEquals(1, rows());
        VaultEntry saved = VaultStore.entries.get(0);
        // A card entry takes its title from maskedLabel and keeps the full CardDetails equal to
        // what was saved.
        assertEquals(Arrays.asList("card", card.maskedLabel(), card), Arrays.asList(saved.kind, saved.title, saved.card));
        try (Cursor c = db.rawQuery("SELECT ciphertext FROM vault_items WHERE id = ?", new String[]{saved.id})) {
            assertTrue(c.moveToFirst());
            assertEquals(saved, com.google.android.gms.internal.mlkit_vision_face_bundled.VaultItemJson.toEntry(saved.id,
                    open(c.getString(0), saved.id.getBytes(StandardCharsets.UTF_8))));
        }
    }

    @Test
    public void generatedPasswordsAreRecordedNewestFirstUpToFifty() throws Exception {
        PearlPassAuthActivity activity = Robolectric.buildActivity(PearlPassAuthActivity.class).get();
        VaultStore.recordGeneratedPassword(activity, "Gen-1", "https://example.com");
        String stored = VaultStore.readMetaValue(db, "generated_history");
        // The history is stored under the meta key "generated_history" and sealed with that key
        // name as AAD. Each item holds the password as "p" and the origin as "o".
        JSONObject first = open(stored, "generated_history".getBytes(StandardCharsets.UTF_8)).getJSONArray("items").getJSONObject(0);
        assertEquals(Arrays.asList("Gen-1", "https://example.com"), Arrays.asList(first.get("p"), first.get("o")));

        JSONArray items = new JSONArray();
        for (int i = 0; i < 50; i++) items.put(new JSONObject().put("p", "p" + i));
        // Fifty items plus "new" are cut back to fifty: "new" comes first, p49 drops off the end
        // so p48 is last, and no "o" is written when the origin is null.
        JSONArray next = PasswordFieldPatterns.buildPayload(new JSONObject().put("items", items), "new", 9L, null).getJSONArray("items");
        assertEquals(Arrays.asList(50, "new", false, "p48"), Arrays.asList(next.length(),
                next.getJSONObject(0).get("p"), next.getJSONObject(0).has("o"), next.getJSONObject(49).get("p")));
    }

    @Test
    public void idleVaultLocksAndRefusesSaves() {
        VaultStore.entries = Collections.singletonList(new VaultEntry("1", "t", Collections.emptyList(), "u", "p", null, 32));
        // Moving the clock to just over five minutes after touchLastAccess is enough for the idle
        // check to fire.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5).plusMillis(1));
        // The lock clears the key and the entries and writes nothing, so a save on an idle vault
        // reports LOCKED.
        assertEquals(SaveResult.LOCKED, VaultStore.saveEntry(context, "Example", "https://example.com", "ann", "pw"));
        assertNull(VaultStore.vaultKey);
        assertEquals(0, VaultStore.entries.size());
        assertEquals(0, rows());
    }

    @Test
    public void findMatchingEntriesByHostAndByAppCertificate() {
        VaultEntry web = new VaultEntry("1", "web", Collections.singletonList("https://Accounts.Example.com/login"), "u", "p", null, 32);
        VaultEntry app = new VaultEntry("2", "app", Collections.singletonList("androidapp://com.example.app?sha256=ab12"), "u", "p", null, 32);
        VaultEntry card = new VaultEntry("3", "card", Collections.singletonList("https://accounts.example.com"), "", "", new CardDetails(), 0);
        VaultStore.entries = Arrays.asList(web, app, card);
        // The web entry's mixed-case host matches the lowercase host. The card entry on the same
        // host is left out, and the app entry is not returned because no certificate digests are
        // given.
        assertEquals(Collections.singletonList(web), VaultStore.findMatchingEntries("com.example.app", "accounts.example.com", Collections.emptySet()));
        assertEquals(Collections.emptyList(), VaultStore.findMatchingEntries(null, "example.org", Collections.emptySet()));
        // The stored digest "ab12" matches "AB12", so digests compare without regard to case. A
        // different digest on the next line finds nothing.
        List<VaultEntry> byApp = VaultStore.findMatchingEntries("com.example.app", null, new HashSet<>(Arrays.asList("AB12")));
        assertEquals(Collections.singletonList(app), byApp);
        assertEquals(Collections.emptyList(), VaultStore.findMatchingEntries("com.example.app", null, Collections.singleton("cd34")));
        VaultEntry bare = new VaultEntry(null, "bare", null, "", "", null, 32);
        // Two separately built entries with null id and null urls must be equal and hash alike, so
        // equals and hashCode have to cope with nulls.
        assertTrue(new HashSet<>(Collections.singleton(bare)).contains(new VaultEntry(null, "bare", null, "", "", null, 32)));
    }

    @Test
    public void unlockReadsHeaderAndBiometricWrapFromVaultMeta() throws Exception {
        // Both unlock paths stop after these reads, on the kdf and envelope keys left empty
        // (VaultStore:163, :213); Argon2id, HKDF and the verifier are checked in VaultCryptoTest.
        db.execSQL("INSERT INTO vault_meta(key, value) VALUES (?, ?), (?, ?)",
                new Object[]{"header", "{\"salt\":\"c2FsdA==\",\"key_id\":\"0011223344556677\"}", "bio_wrapped_sync_key", "{\"nonce\":\"AA==\"}"});
        // readHeaderJson parses the "header" row into JSON, while readBiometricWrappedKey returns
        // the stored text of "bio_wrapped_sync_key" exactly as written.
        assertEquals("0011223344556677", VaultStore.readHeaderJson(context).getString("key_id"));
        assertEquals("{\"nonce\":\"AA==\"}", VaultStore.readBiometricWrappedKey(context));
    }
}
