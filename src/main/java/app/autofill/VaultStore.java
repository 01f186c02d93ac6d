/*
 * Keeps an unlocked password vault in process-wide static fields and backs it with a local SQLite
 * database in which each row is a separately encrypted JSON item. Unlocking, either with a
 * password through an Argon2-derived master key or with biometric-released wrap material, recovers
 * a sync key. The vault key is derived from the sync key, every live row is decrypted into the
 * in-memory entry list, and the access time is stamped. Readers call isLocked first, which wipes
 * the key and entries after five idle minutes, and then refresh the timestamp. Writers encrypt
 * with the current vault key bound to the item id, write the row flagged dirty, and swap in a new
 * entry list rather than editing the old one.
 */
package app.autofill;

import app.camera.MultiFunction;

import kotlin.collections.ArraysKt;
import logging.ErrorLog;
import kotlin.text.Charsets;
import kotlin.Pair;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.android.gms.internal.mlkit_vision_face_bundled.VaultEnvelope;
import com.google.android.gms.internal.mlkit_vision_face_bundled.VaultItemJson;
import com.cylenia.pearlpass.PearlPassAuthActivity;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

public final class VaultStore {

    /**
     * Key that encrypts and decrypts item rows, where null means the vault is locked; it is
     * volatile so a key set or cleared on one thread is seen on the others.
     */
    public static volatile byte[] vaultKey = null;

    /**
     * 300,000 ms is five minutes of inactivity before isLocked wipes the vault.
     */
    private static final long IDLE_TIMEOUT_MS = 300_000L;

    /**
     * Taken from SystemClock.elapsedRealtime, which counts from boot and keeps running through
     * sleep, so changes to the wall clock do not move the timeout; it is reset to 0 on lock.
     */
    public static volatile long lastAccessMillis = 0;

    /**
     * Writers replace this reference with a newly built list instead of adding to the current one,
     * so a caller still iterating an earlier list is not disturbed.
     */
    public static volatile List<VaultEntry> entries = CollectionsKt.emptyList();

    // Wipes the in-memory key and entries once the vault has been idle too long.
    public static boolean isLocked() {
        // Locks when there is no key or when the idle time strictly exceeds the timeout; for
        // example, a last access at 1,000,000 ms and a current time of 1,300,001 ms gives 300,001
        // > 300,000, so the vault is wiped, while exactly 300,000 is not.
        if (vaultKey == null || (android.os.SystemClock.elapsedRealtime() - lastAccessMillis) > IDLE_TIMEOUT_MS) {
            if (vaultKey != null) {
                // Zeroes the key bytes in place before dropping the reference, so the key does not
                // stay readable in the heap until garbage collection.
                Arrays.fill(vaultKey, (byte) 0);
                vaultKey = null;
                entries = CollectionsKt.emptyList();
                lastAccessMillis = 0;
            }
        }
        return vaultKey == null;
    }

    /**
     * Only refreshes while a key is held, so calling it on a locked vault changes nothing.
     */
    public static void touchLastAccess() {
        if (vaultKey != null) lastAccessMillis = android.os.SystemClock.elapsedRealtime();
    }

    /**
     * Returns login entries that have a stored URL matching the page's web domain or, only when
     * webDomain is null, matching the app package. The result is empty when locked, and a fresh
     * list is built on each call.
     */
    public static List<VaultEntry> findMatchingEntries(String appPackageName, String webDomain, Set<String> cachedCanonicalPackages) {
        if (isLocked()) return CollectionsKt.emptyList();
        touchLastAccess();
        ArrayList<VaultEntry> out = new ArrayList<>();
        for (VaultEntry entry : entries) {
            boolean matched = false;
            // Only entries of kind "login" can match; cards and other kinds are never returned
            // here.
            if (Intrinsics.areEqual(entry.kind, "login")) {
                Iterator<String> it = entry.urls.iterator();
                while (true) {
                    // Stop at the first stored URL that matches.
                    if (matched || !it.hasNext()) break;
                    String rawUrl = it.next();
                    Intrinsics.checkNotNullParameter(rawUrl, "rawUrl");
                    rawUrl = rawUrl.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(rawUrl, "toLowerCase(...)");
                    // Stored URLs are lowercased and trimmed first, and a URL that is blank after
                    // trimming is skipped.
                    String host = StringsKt.trim(rawUrl).toString();
                    if (host.length() != 0) {
                        Pair entryApp = AppTrust.parseAndroidAppUri(host);
                        String pageHost = null;
                        if (webDomain != null) {
                            webDomain = webDomain.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(webDomain, "toLowerCase(...)");
                            pageHost = StringsKt.removePrefix(webDomain, "");
                        }
                        if (pageHost != null) {
                            // A stored URL that parses as an Android app URI is never compared
                            // with a web page, so with a webDomain present only web-style URLs can
                            // match.
                            if (entryApp == null) {
                                String entryHost = UrlHosts.hostFromUrl(host);
                                if (entryHost != null) {
                                    entryHost = PublicSuffixes.normalizeHost(StringsKt.removePrefix(entryHost, ""));
                                    String hostBase = PublicSuffixes.normalizeHost(pageHost);
                                    // An empty normalized host on either side means no match for
                                    // this URL.
                                    if (!(entryHost.length() == 0) && !(hostBase.length() == 0)) {
                                        // Exact equality of the normalized hosts is tried first;
                                        // the fallback below runs only when neither host is an IP
                                        // address and the entry host contains a dot.
                                        if (entryHost.equals(hostBase)) {
                                            matched = true;
                                        } else if (!PublicSuffixes.isIpAddress(entryHost)
                                                && !PublicSuffixes.isIpAddress(hostBase)
                                                && StringsKt.contains(entryHost, '.', false)) {
                                            String ruleHost = PublicSuffixes.normalizeHost(entryHost);
                                            // The fallback applies only when the entry host splits
                                            // into more pieces than registrableDomainLength
                                            // reports for it, so an entry stored as a bare
                                            // registrable domain can match only exactly.
                                            if (!(ruleHost.length() == 0)
                                                    && (PublicSuffixes.isIpAddress(ruleHost) || StringsKt.split(ruleHost, new char[0], false, 0).size() > PublicSuffixes.registrableDomainLength(ruleHost))) {
                                                String candidateHost = PublicSuffixes.normalizeHost(hostBase);
                                                if (!(candidateHost.length() == 0) && !PublicSuffixes.isIpAddress(candidateHost)) {
                                                    List<String> split = StringsKt.split(candidateHost, new char[0], false, 0);
                                                    int n = PublicSuffixes.registrableDomainLength(candidateHost);
                                                    if (split.size() > n) {
                                                        // Keeps the last n + 1 pieces of the page host and
                                                        // joins them with dots; for example, with n = 2 and
                                                        // five pieces, subList(2, 5) keeps three pieces.
                                                        candidateHost = CollectionsKt.joinToString((Iterable) split.subList(split.size() - n - 1, split.size()), ".", "", "", -1, "...", null);
                                                    }
                                                }
                                                // If the candidate was empty or an IP address it was
                                                // left unshortened, and it is still compared as is.
                                                matched = Intrinsics.areEqual(candidateHost, entryHost);
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (appPackageName != null) {
                            // Reached only when no web domain was given, so app matching never
                            // applies to web pages.
                            appPackageName = appPackageName.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(appPackageName, "toLowerCase(...)");
                            // An app entry matches when the first part of its parsed URI equals
                            // the lowercased package and its non-null second part appears in the
                            // lowercased cachedCanonicalPackages.
                            if (entryApp != null && Intrinsics.areEqual((String) entryApp.getFirst(), appPackageName) && entryApp.getSecond() != null) {
                                ArrayList<String> canonical = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cachedCanonicalPackages, 10));
                                for (String provided : cachedCanonicalPackages) {
                                    String lower = provided.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                                    canonical.add(lower);
                                }
                                if (canonical.contains(entryApp.getSecond())) matched = true;
                            }
                        }
                    }
                }
            }
            if (matched) out.add(entry);
        }
        return out;
    }

    /**
     * Same lock check and timestamp refresh as findMatchingEntries; returns a new list holding
     * every login entry and nothing else.
     */
    public static List<VaultEntry> getLoginEntries() {
        if (isLocked()) return CollectionsKt.emptyList();
        touchLastAccess();
        ArrayList<VaultEntry> out = new ArrayList<>();
        for (VaultEntry item : entries) {
            if (Intrinsics.areEqual(item.kind, "login")) {
                out.add(item);
            }
        }
        return out;
    }

    /**
     * Returns false when the header is missing, the password fails the verifier check, or any step
     * throws. On success it publishes the key and the entries and starts the idle timer.
     */
    public static boolean unlockWithPassword(Context context, String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        JSONObject header = readHeaderJson(context);
        if (header == null) return false;

        // Declared outside the try so the finally block can zero whichever intermediates were
        // created, including on the early false return.
        byte[] masterKey = null;
        byte[] verifier = null;
        byte[] keyEnc = null;
        byte[] syncKey = null;
        try {
            JSONObject kdfJ = header.getJSONObject("");
            // The output length falls back to 32 when the header omits "len".
            KdfParams kdf = new KdfParams(kdfJ.getInt(""), kdfJ.getInt(""), kdfJ.getInt(""), kdfJ.optInt("len", 32));
            byte[] salt = java.util.Base64.getDecoder().decode(header.getString("salt"));
            masterKey = VaultCrypto.argon2Hash(password, salt, kdf);
            // Checking a verifier subkey against the stored envelope rejects a wrong password
            // before any decryption of the wrapped key is tried.
            verifier = VaultCrypto.deriveKey("verifier", masterKey);
            JSONObject verifierJson = header.getJSONObject("verifier");
            if (!VaultCrypto.verifyKey(verifier, VaultEnvelope.read(verifierJson))) {
                return false;
            }
            keyEnc = VaultCrypto.deriveKey("wrap", masterKey);
            JSONObject wrapJson = header.getJSONObject("wrapped_sync_key");
            EncryptedBlob wrap = VaultEnvelope.read(wrapJson);
            // The same fixed key-wrap associated data is used in unlockWithBiometric, so both
            // paths open wrapped sync keys under the same binding.
            byte[] aad = "perli/keywrap/v1".getBytes(Charsets.UTF_8);
            syncKey = VaultCrypto.decryptBlob(keyEnc, wrap, aad, false);
            // Both unlock paths derive the vault key from the sync key with the same "vault"
            // label, so either path can read the same rows.
            byte[] vaultKeyLocal = VaultCrypto.deriveKey("vault", syncKey);
            // Entries are loaded into a local list before any static field is assigned, so a throw
            // here leaves the previous state untouched; rows that cannot be decrypted are skipped
            // inside loadEntries rather than thrown.
            ArrayList<VaultEntry> loaded = loadEntries(context, vaultKeyLocal);
            vaultKey = vaultKeyLocal;
            entries = loaded;
            lastAccessMillis = android.os.SystemClock.elapsedRealtime();
            return true;
        } catch (Exception e) {
            // A PearlPassException is an expected failure and is not logged.
            if (!(e instanceof PearlPassException)) {
                // Only the exception class name is logged, not its message.
                android.util.Log.w("PearlPassVault", "unlock failed: " + e.getClass().getSimpleName());
            }
            return false;
        } finally {
            // The derived vault key is not wiped here because on success it becomes vaultKey.
            if (masterKey != null) Arrays.fill(masterKey, (byte) 0);
            if (keyEnc != null) Arrays.fill(keyEnc, (byte) 0);
            if (verifier != null) Arrays.fill(verifier, (byte) 0);
            if (syncKey != null) Arrays.fill(syncKey, (byte) 0);
        }
    }

    /**
     * Needs a header with a non-empty key_id and a wrapped key stored under
     * "bio_wrapped_sync_key"; any missing piece or decryption failure returns false without
     * logging.
     */
    public static boolean unlockWithBiometric(Context context, byte[] wrapMaterial) {
        Intrinsics.checkNotNullParameter(wrapMaterial, "secret");
        JSONObject header = readHeaderJson(context);
        if (header == null) return false;
        String wrappedPayload = readBiometricWrappedKey(context);
        if (wrappedPayload == null) return false;

        String expectedId = header.optString("key_id", "");
        Intrinsics.checkNotNull(expectedId);
        if (expectedId.length() == 0) return false;

        byte[] bioWrapKey = null;
        byte[] syncKey = null;
        try {
            bioWrapKey = VaultCrypto.deriveKey("", wrapMaterial);
            JSONObject wrappedJson = new JSONObject(wrappedPayload);
            EncryptedBlob wrap = new EncryptedBlob(wrappedJson.getInt(""), java.util.Base64.getDecoder().decode(wrappedJson.getString("nonce")), java.util.Base64.getDecoder().decode(wrappedJson.getString("")));
            byte[] aad = "perli/keywrap/v1".getBytes(Charsets.UTF_8);
            // The key derived from the caller's material unwraps the stored blob, using the same
            // associated data as the password path.
            byte[] candidate = VaultCrypto.decryptBlob(bioWrapKey, wrap, aad, false);
            // The unwrapped candidate is accepted only if it is 32 bytes long and its
            // fingerprintId equals the header's key_id, so a blob that decrypts to a different key
            // cannot unlock the vault.
            if (candidate.length == 32 && Intrinsics.areEqual(UrlHosts.fingerprintId(candidate), expectedId)) {
                syncKey = candidate;
            } else {
                // A rejected candidate is zeroed before it is discarded.
                Arrays.fill(candidate, (byte) 0);
                syncKey = null;
            }
        } catch (Exception ignored) {
        } finally {
            if (bioWrapKey != null) Arrays.fill(bioWrapKey, (byte) 0);
        }
        if (syncKey == null) return false;

        try {
            byte[] vaultKeyLocal = VaultCrypto.deriveKey("vault", syncKey);
            ArrayList<VaultEntry> loaded = loadEntries(context, vaultKeyLocal);
            entries = loaded;
            vaultKey = vaultKeyLocal;
            lastAccessMillis = android.os.SystemClock.elapsedRealtime();
            return true;
        } catch (Exception e) {
            android.util.Log.w("PearlPassVault", "unlockWithBiometric failed: " + e.getClass().getSimpleName());
            return false;
        } finally {
            // syncKey cannot be null here because of the earlier check; it is wiped once the vault
            // key has been derived from it.
            Arrays.fill(syncKey, (byte) 0);
        }
    }

    /**
     * Saves a login and reports the outcome. A matching login (same username and target) with the
     * same password gives UNCHANGED, one with a different password is rewritten to give UPDATED,
     * and otherwise a new row is inserted (INSERTED). The result is LOCKED when locked and FAILED
     * on error.
     */
    public static SaveResult saveEntry(Context context, String name, String entryUrl, String userName, String userPassword) {
        Intrinsics.checkNotNullParameter(name, "title");
        Intrinsics.checkNotNullParameter(userName, "username");
        Intrinsics.checkNotNullParameter(userPassword, "password");

        if (isLocked()) return SaveResult.LOCKED;

        // Look for an existing login with the same username and target.
        VaultEntry dup = null;
        // With a null or blank URL no duplicate search runs, so a new entry is always inserted.
        if (entryUrl != null && !StringsKt.isBlank(entryUrl)) {
            for (VaultEntry entry : entries) {
                boolean same = false;
                if (Intrinsics.areEqual(entry.kind, "login")) {
                    String entryUser = StringsKt.trim(entry.username).toString().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(entryUser, "toLowerCase(...)");
                    // Usernames are compared after trimming and lowercasing, so " Alice " and
                    // "alice" count as the same user.
                    String inUser = StringsKt.trim(userName).toString().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(inUser, "toLowerCase(...)");
                    if (entryUser.equals(inUser)) {
                        for (String stored : entry.urls) {
                            Pair inApp = AppTrust.parseAndroidAppUri(entryUrl);
                            Pair storedApp = AppTrust.parseAndroidAppUri(stored);
                            boolean sameTarget;
                            // An incoming app URI matches only a stored app URI with the same
                            // first component, and a mix of app and web URIs never matches.
                            if (inApp != null) {
                                sameTarget = Intrinsics.areEqual(storedApp != null ? (String) storedApp.getFirst() : null, inApp.getFirst());
                            } else if (storedApp == null) {
                                String lowerIn = entryUrl.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerIn, "toLowerCase(...)");
                                String hostIn = UrlHosts.hostFromUrl(StringsKt.trim(lowerIn).toString());
                                String inHost2 = hostIn != null ? StringsKt.removePrefix(hostIn, "") : null;
                                String lowerStored = stored.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerStored, "toLowerCase(...)");
                                String hostStored = UrlHosts.hostFromUrl(StringsKt.trim(lowerStored).toString());
                                String storedHost = hostStored != null ? StringsKt.removePrefix(hostStored, "") : null;
                                // Requiring a non-null host stops two URLs whose hosts cannot be
                                // parsed from counting as the same target.
                                sameTarget = Intrinsics.areEqual(storedHost, inHost2) && inHost2 != null;
                            } else {
                                sameTarget = false;
                            }
                            if (sameTarget) {
                                same = true;
                                break;
                            }
                        }
                    }
                }
                if (same) {
                    dup = entry;
                    break;
                }
            }
        }

        if (dup == null) {
            // The key is read once, so the null check and the encryption use the same array
            // reference.
            byte[] key = vaultKey;
            if (key == null) return SaveResult.FAILED;
            touchLastAccess();
            boolean ok;
            try {
                SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabaseFile(context).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                try {
                    String itemId = generateRandomId();
                    // Timestamps are stored in whole seconds since the epoch.
                    long now = System.currentTimeMillis() / 1000;
                    List<String> urlList = entryUrl != null ? CollectionsKt.listOf(entryUrl) : CollectionsKt.emptyList();
                    byte[] plain = VaultItemJson.newLogin(itemId, name, urlList, userName, userPassword, now, null, false).toString().getBytes(Charsets.UTF_8);
                    // The item id is the associated data, which binds the ciphertext to its row;
                    // loadEntries and rewriteEntry pass the same id, so a ciphertext copied to
                    // another row fails to decrypt.
                    EncryptedBlob blob = VaultCrypto.encryptBlob(key, plain, itemId.getBytes(Charsets.UTF_8));
                    // The new row starts as not deleted, flagged dirty, with synced_at 0.
                    db.execSQL("INSERT INTO vault_items(id, updated_at, deleted, ciphertext, dirty, synced_at) VALUES (?, ?, 0, ?, 1, 0)", new Object[]{itemId, now, encodeEnvelope(blob).toString()});
                    // The in-memory list is extended only after the insert has succeeded.
                    entries = CollectionsKt.plus(entries, new VaultEntry(itemId, name, urlList, userName, userPassword, null, 992));
                } finally {
                    db.close();
                }
                ok = true;
            } catch (SQLiteException e) {
                android.util.Log.w("PearlPassVault", "saveNewEntry failed: " + e.getClass().getSimpleName());
                ok = false;
            } catch (Exception e) {
                ErrorLog.logError(e, "saveNewEntry failed: ", "PearlPassVault");
                ok = false;
            }
            return ok ? SaveResult.INSERTED : SaveResult.FAILED;
        }

        if (Intrinsics.areEqual(dup.password, userPassword)) {
            return SaveResult.UNCHANGED;
        }
        // BlobUpdater changes the password inside the decrypted JSON, and rewriteEntry's three-way
        // result maps TRUE to UPDATED, FALSE to UNCHANGED and null (locked, missing row or error)
        // to FAILED.
        Boolean result = rewriteEntry(context, dup.id, new BlobUpdater(userPassword, 0));
        if (Intrinsics.areEqual(result, Boolean.TRUE)) return SaveResult.UPDATED;
        if (Intrinsics.areEqual(result, Boolean.FALSE)) return SaveResult.UNCHANGED;
        if (result == null) return SaveResult.FAILED;
        // No value reaches this line, because the checks above cover TRUE, FALSE and null.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns true both when a new card row is written and when an equal card already exists, so
     * true means the card is present; false means no key or a failed write.
     */
    public static boolean saveNewCard(Context context, CardDetails card) {
        Intrinsics.checkNotNullParameter(card, "card");
        byte[] key = vaultKey;
        if (key == null) return false;
        touchLastAccess();

        boolean duplicate = false;
        for (VaultEntry existing : entries) {
            if ("card".equals(existing.kind)) {
                CardDetails existingCard = existing.card;
                // Cards count as duplicates when their cacheKey values are equal, and the
                // duplicate case writes nothing.
                if (Intrinsics.areEqual(existingCard != null ? existingCard.cacheKey() : null, card.cacheKey())) {
                    duplicate = true;
                    break;
                }
            }
        }
        if (duplicate) return true;

        boolean ok;
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabaseFile(context).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            try {
                String itemId = generateRandomId();
                long now = System.currentTimeMillis() / 1000;
                String name = card.maskedLabel();
                byte[] plain = VaultItemJson.newCard(itemId, name, card, now).toString().getBytes(Charsets.UTF_8);
                EncryptedBlob blob = VaultCrypto.encryptBlob(key, plain, itemId.getBytes(Charsets.UTF_8));
                db.execSQL("INSERT INTO vault_items(id, updated_at, deleted, ciphertext, dirty, synced_at) VALUES (?, ?, 0, ?, 1, 0)", new Object[]{itemId, now, encodeEnvelope(blob).toString()});
                // A card entry carries no URLs and empty username and password, and uses the
                // masked label as its title.
                entries = CollectionsKt.plus(entries, new VaultEntry(itemId, name, CollectionsKt.emptyList(), "", "", card, 704));
            } finally {
                db.close();
            }
            ok = true;
        } catch (Exception e) {
            ErrorLog.logError(e, "saveNewCard failed: ", "PearlPassVault");
            ok = false;
        }
        return ok;
    }

    /**
     * Appends a generated password to an encrypted history kept in vault_meta. It does nothing
     * when there is no key, and it logs failures without throwing.
     */
    public static void recordGeneratedPassword(PearlPassAuthActivity activity, String password, String url) {
        byte[] key = vaultKey;
        if (key == null) return;
        touchLastAccess();
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabaseFile(activity).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            try {
                // The meta key doubles as the associated data, tying the blob to the
                // "generated_history" row.
                byte[] aad = "generated_history".getBytes(Charsets.UTF_8);

                String existing = readMetaValue(db, "generated_history");
                JSONObject existingJson = null;
                if (existing != null) {
                    try {
                        JSONObject json = new JSONObject(existing);
                        EncryptedBlob blob = new EncryptedBlob(json.getInt(""), java.util.Base64.getDecoder().decode(json.getString("nonce")), java.util.Base64.getDecoder().decode(json.getString("")));
                        byte[] plain = VaultCrypto.decryptBlob(key, blob, aad, true);
                        existingJson = new JSONObject(new String(plain, Charsets.UTF_8));
                    } catch (Exception ignored) {
                    }
                }

                long now = System.currentTimeMillis() / 1000;
                JSONObject payload = PasswordFieldPatterns.buildPayload(existingJson, password, now, url);
                byte[] plain = payload.toString().getBytes(Charsets.UTF_8);
                EncryptedBlob blob = VaultCrypto.encryptBlob(key, plain, aad);
                // INSERT OR REPLACE keeps a single history row under this key.
                db.execSQL("INSERT OR REPLACE INTO vault_meta(key, value) VALUES (?, ?)", new Object[]{"generated_history", encodeEnvelope(blob).toString()});
            } finally {
                db.close();
            }
        } catch (Exception e) {
            ErrorLog.logError(e, "recordGeneratedPassword failed: ", "PearlPassVault");
        }
    }

    /**
     * Decrypts one item, lets mutate edit the JSON in place given the current time in seconds,
     * then re-encrypts and stores it. It returns null when locked, when the row is missing or on
     * error, FALSE when mutate reports no change (nothing is written), and TRUE after writing.
     */
    public static Boolean rewriteEntry(Context context, String itemId, Function2 mutate) {
        byte[] key = vaultKey;
        if (key == null) return null;
        touchLastAccess();
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabaseFile(context).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            try {
                String ciphertext = null;
                // Soft-deleted rows are ignored, so rewriting a deleted item returns null.
                Cursor cursor = db.rawQuery("SELECT ciphertext FROM vault_items WHERE id = ? AND deleted = 0 LIMIT 1", new String[]{itemId});
                try {
                    if (cursor.moveToFirst()) ciphertext = cursor.getString(0);
                } finally {
                    cursor.close();
                }
                if (ciphertext == null) return null;
                byte[] aad = itemId.getBytes(Charsets.UTF_8);
                JSONObject json = new JSONObject(ciphertext);
                EncryptedBlob blob = new EncryptedBlob(json.getInt(""), java.util.Base64.getDecoder().decode(json.getString("nonce")), java.util.Base64.getDecoder().decode(json.getString("")));
                byte[] plain = VaultCrypto.decryptBlob(key, blob, aad, true);
                JSONObject entryJson = new JSONObject(new String(plain, Charsets.UTF_8));
                long now = System.currentTimeMillis() / 1000;
                // mutate must return a Boolean; false leaves both the database and the in-memory
                // list untouched.
                if (!((Boolean) mutate.invoke(entryJson, now)).booleanValue()) return Boolean.FALSE;

                byte[] updatedPlain = entryJson.toString().getBytes(Charsets.UTF_8);
                EncryptedBlob updated = VaultCrypto.encryptBlob(key, updatedPlain, aad);
                // The updated row is flagged dirty and given the new updated_at.
                db.execSQL("UPDATE vault_items SET ciphertext = ?, updated_at = ?, dirty = 1 WHERE id = ?", new Object[]{encodeEnvelope(updated).toString(), now, itemId});
                VaultEntry rebuilt = VaultItemJson.toEntry(itemId, entryJson);
                // Builds a new list in the same order with only the matching id replaced, and then
                // swaps the reference.
                List<VaultEntry> rebuiltList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable<?>) entries, 10));
                for (VaultEntry another : entries) {
                    rebuiltList.add(Intrinsics.areEqual(another.id, itemId) ? rebuilt : another);
                }
                entries = rebuiltList;
            } finally {
                db.close();
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            ErrorLog.logError(e, "rewriteEntry failed: ", "PearlPassVault");
            return null;
        }
    }

    /**
     * Returns null when the database file is absent, when no "header" row exists, or when opening
     * or parsing fails; the while with break reads at most the first row.
     */
    public static JSONObject readHeaderJson(Context context) {
        File file = getDatabaseFile(context);
        if (!file.exists()) return null;
        JSONObject header = null;
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            try {
                Cursor cursor = db.rawQuery("SELECT value FROM vault_meta WHERE key = ? LIMIT 1", new String[]{"header"});
                try {
                    while (cursor.moveToFirst()) {
                        header = new JSONObject(cursor.getString(0));
                        break;
                    }
                } finally {
                    cursor.close();
                }
            } finally {
                db.close();
            }
        } catch (Exception e) {
            ErrorLog.logError(e, "readHeaderJson failed: ", "PearlPassVault");
            return null;
        }
        return header;
    }

    /**
     * Decrypts every non-deleted row with its id as associated data. A row that fails is logged by
     * id and skipped, so a partial list can be returned, while a failure to open the database
     * propagates to the caller.
     */
    public static ArrayList<VaultEntry> loadEntries(Context context, byte[] entryKey) throws IOException {
        ArrayList<VaultEntry> out = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabaseFile(context).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor cursor = db.rawQuery("SELECT id, ciphertext FROM vault_items WHERE deleted = 0", null);
            try {
                int idIdx = cursor.getColumnIndexOrThrow("");
                int ctIdx = cursor.getColumnIndexOrThrow("ciphertext");
                while (cursor.moveToNext()) {
                    String itemId = cursor.getString(idIdx);
                    try {
                        String ciphertext = cursor.getString(ctIdx);
                        JSONObject json = new JSONObject(ciphertext);
                        EncryptedBlob blob = new EncryptedBlob(json.getInt(""), java.util.Base64.getDecoder().decode(json.getString("nonce")), java.util.Base64.getDecoder().decode(json.getString("")));
                        byte[] aad = itemId.getBytes(Charsets.UTF_8);
                        byte[] plainBytes = VaultCrypto.decryptBlob(entryKey, blob, aad, true);
                        JSONObject entryJson = new JSONObject(new String(plainBytes, Charsets.UTF_8));
                        out.add(VaultItemJson.toEntry(itemId, entryJson));
                    } catch (Exception e) {
                        android.util.Log.w("PearlPassVault", "entry " + itemId + " undecryptable: " + e.getClass().getSimpleName());
                    }
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
        return out;
    }

    /**
     * The caller owns db and closes it; the result is null when the key has no row.
     */
    public static String readMetaValue(SQLiteDatabase db, String key) throws IOException {
        String value = null;
        Cursor cursor = db.rawQuery("SELECT value FROM vault_meta WHERE key = ? LIMIT 1", new String[]{key});
        try {
            while (cursor.moveToFirst()) {
                value = cursor.getString(0);
                break;
            }
        } finally {
            cursor.close();
        }
        return value;
    }

    /**
     * 16 bytes from SecureRandom are each rendered through the MultiFunction transform and
     * concatenated with no separator.
     */
    public static String generateRandomId() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", new MultiFunction(21));
    }

    /**
     * Writes the version, base64 nonce and base64 ciphertext under the same keys that
     * rewriteEntry, loadEntries and recordGeneratedPassword read back.
     */
    public static JSONObject encodeEnvelope(EncryptedBlob blob) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("", blob.version);
        json.put("nonce", java.util.Base64.getEncoder().encodeToString(blob.nonce));
        json.put("", java.util.Base64.getEncoder().encodeToString(blob.ciphertext));
        return json;
    }

    /**
     * Each method opens the database fresh by this path in the app's private files directory and
     * closes it before returning.
     */
    public static File getDatabaseFile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new File(context.getFilesDir(), "pearlpass.db");
    }

    /**
     * Returns null when the file is missing, the row is absent, or any error occurs; errors are
     * not logged.
     */
    public static String readBiometricWrappedKey(Context context) {
        File file = getDatabaseFile(context);
        if (!file.exists()) return null;
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            try {
                Intrinsics.checkNotNull(db);
                return readMetaValue(db, "bio_wrapped_sync_key");
            } finally {
                db.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
