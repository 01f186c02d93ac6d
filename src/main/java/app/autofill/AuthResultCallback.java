/*
 * Runs one of three follow-up actions, chosen by `kind`, on a result from an unlock step. Kind 0
 * takes a Boolean unlock outcome and saves a `SaveDraft` through `VaultStore`. Kind 1 takes an
 * enrolled `Cipher` and seals a 32-byte key into `KeystorePrefs` under alias + ".blob". Kind 2
 * takes a `Cipher` and unwraps the blob held by a `PreparedUnlock`. The constructor that sets
 * `kind` also decides the runtime types of `source`, `holder` and `extra`, and `invoke` casts them
 * back on that basis. Each branch reports its own way: through the activity's dialog or finish, to
 * a `DispatchLambda` with an `AuthResult`, or to a `Function2` with an `AuthResult` and key bytes.
 */
package app.autofill;

import app.camera.DispatchLambda;
import app.camera.MultiFunction;
import biometric.AuthResult;
import app.keystore.KeyVault;
import app.keystore.KeystorePrefs;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_face_bundled.AppDisplayName;
import com.google.android.gms.internal.mlkit_vision_face_bundled.PreparedUnlock;
import com.cylenia.pearlpass.PearlPassAuthActivity;

import java.util.Locale;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthResultCallback implements Function1 {
    /**
     * Only the constructors set this, to 0, 1 or 2. In `invoke`, 0 saves, 1 seals a key, and any
     * other value unwraps.
     */
    public final int kind;
    public final Object source; // PearlPassAuthActivity, DispatchLambda or KeyVault
    public final Object holder; // SaveDraft, KeyVault or PreparedUnlock
    public final String alias;
    public final Object extra;  // Login, byte[] or Function2

    /**
     * Kind 1: `key` is the raw key to seal with the `Cipher` that is later passed to `invoke`, and
     * `callback` receives the `AuthResult`.
     */
    public AuthResultCallback(DispatchLambda callback, KeyVault vault, String alias, byte[] key) {
        this.kind = 1;
        this.source = callback;
        this.holder = vault;
        this.alias = alias;
        this.extra = key;
    }

    /**
     * Kind 2: `prepared` carries the stored blob as a `Pair` whose first item is the ciphertext.
     * `callback` receives the `AuthResult` together with the unwrapped key, or null.
     */
    public AuthResultCallback(KeyVault vault, String alias, PreparedUnlock prepared, Function2 callback) {
        this.kind = 2;
        this.source = vault;
        this.alias = alias;
        this.holder = prepared;
        this.extra = callback;
    }

    /**
     * Kind 0: `draft` holds the form values. `login` supplies the URL and package name used as the
     * username-cache key. `alias` is the pending-cache key that is removed once a save has gone
     * through.
     */
    public AuthResultCallback(PearlPassAuthActivity activity, SaveDraft draft, Login login, String alias) {
        this.kind = 0;
        this.source = activity;
        this.holder = draft;
        this.extra = login;
        this.alias = alias;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                PearlPassAuthActivity activity = (PearlPassAuthActivity) source;
                SaveDraft initial = (SaveDraft) holder;
                Login login = (Login) extra;
                String app = login.url;
                String alias = this.alias;
                boolean unlocked = (Boolean) obj;
                // False means the unlock was cancelled or failed; that case is handled after this
                // block by reopening the form.
                if (unlocked) {
                    // Name and username are trimmed before they are saved and cached, while the
                    // password is saved exactly as typed.
                    String name = StringsKt.trim(initial.name).toString();
                    String username = StringsKt.trim(initial.username).toString();
                    SaveResult result;
                    try {
                        result = VaultStore.saveEntry(activity, name, app, username, initial.password);
                    } catch (Exception e) {
                        Log.e("PearlPassAuth", "save form write failed: " + e);
                        result = SaveResult.FAILED;
                    }
                    // Logs the outcome and where the name and username came from, not the values themselves.
                    String resultLabel = result.name().toLowerCase(Locale.ROOT);
                    String nameSource = initial.nameSource.getLowercaseName();
                    String usernameSource = initial.usernameSource.getLowercaseName();
                    Log.i("PearlPassAuth", "save form: " + resultLabel + " name=" + nameSource + " user=" + usernameSource);
                    String label = UsernameHints.passwordLabel(name, username);
                    String confirmation = null;
                    // FAILED and LOCKED reopen the save dialog with the same draft and return
                    // early, which leaves the pending entry and the username cache untouched so a
                    // retry still has them. INSERTED, UNCHANGED and UPDATED fall through to
                    // confirm and finish.
                    switch (result) {
                        case FAILED: {
                            activity.showSaveDialog(initial, AppDisplayName.of(activity) + " couldn't save this. Your details are still here \u2014 try Save again.");
                            return Unit.INSTANCE;
                        }
                        case INSERTED: {
                            confirmation = "Saved " + label + " to " + AppDisplayName.of(activity);
                            break;
                        }
                        case LOCKED: {
                            activity.showSaveDialog(initial, AppDisplayName.of(activity) + " locked again before saving. Tap Save to unlock and try again.");
                            return Unit.INSTANCE;
                        }
                        case UNCHANGED: {
                            confirmation = label + " is already saved in " + AppDisplayName.of(activity);
                            break;
                        }
                        case UPDATED: {
                            confirmation = "Updated " + label + " in " + AppDisplayName.of(activity);
                            break;
                        }
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    PendingCache pendingCache = PendingCache.INSTANCE;
                    long now = System.currentTimeMillis();
                    // The pending entry is dropped only after one of the three completing results;
                    // after FAILED or LOCKED it stays available for another attempt.
                    pendingCache.remove(alias, now);
                    UsernameCache usernameCache = UsernameCache.instance;
                    // Web logins are remembered per host, everything else per package.
                    String host;
                    String cacheKey;
                    if (app != null && !StringsKt.startsWith(app, "androidapp://", false) && (host = UrlHosts.hostFromUrl(app)) != null) {
                        cacheKey = "web:".concat(host);
                    } else {
                        cacheKey = login.packageName;
                    }
                    usernameCache.remember(System.currentTimeMillis(), cacheKey, username);
                    Toast.makeText(activity, confirmation, Toast.LENGTH_SHORT).show();
                    // RESULT_OK reports the save back to whoever started the activity, and
                    // `finish` then closes it.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return Unit.INSTANCE;
                }
                // On a cancelled unlock, the unchanged draft goes back into the dialog so nothing
                // the user typed is lost.
                Log.i("PearlPassAuth", "save form: unlock cancelled, form kept");
                activity.showSaveDialog(initial, AppDisplayName.of(activity) + " is still locked, so nothing was saved yet. Tap Save to unlock and try again.");
                return Unit.INSTANCE;
            }
            case 1: {
                DispatchLambda callback = (DispatchLambda) source;
                KeyVault vault = (KeyVault) holder;
                String alias2 = this.alias;
                byte[] key = (byte[]) extra;
                Cipher enrolledCipher = (Cipher) obj;
                KeystorePrefs store = vault.store;
                AuthResult result;
                // only a 32-byte key is wrapped
                if (key.length != 32) {
                    result = AuthResult.ERROR;
                } else {
                    try {
                        // The key is encrypted with the cipher the caller already authorised. The
                        // IV is then read from that same cipher so it can be stored next to the
                        // ciphertext.
                        byte[] sealed = enrolledCipher.doFinal(key);
                        byte[] iv = enrolledCipher.getIV();
                        // A null IV leaves nothing to store beside the ciphertext, so this case is
                        // reported as ERROR and nothing is written.
                        if (iv == null) {
                            result = AuthResult.ERROR;
                        } else {
                            String keyBlobKey = alias2.concat(".blob");
                            // stored as "v1:" + IV + ":" + ciphertext
                            String wrapperValue = "v1:" + ArraysKt.joinToString(iv, "", "", "", -1, "...", new MultiFunction(23)) + ":"
                                    + ArraysKt.joinToString(sealed, "", "", "", -1, "...", new MultiFunction(23));
                            // `commit` writes synchronously, so the blob is stored before OK is
                            // reported. The alias's ".invalidated" marker is removed only after
                            // that write.
                            store.prefs.edit().putString(keyBlobKey, wrapperValue).commit();
                            store.remove(alias2.concat(".invalidated"));
                            result = AuthResult.OK;
                        }
                    } catch (Exception e) {
                        result = AuthResult.ERROR;
                    }
                }
                // Runs on every path of this branch, including the wrong-length key, so the caller
                // always gets exactly one result.
                callback.invoke(result);
                break;
            }
            default: {
                KeyVault vault = (KeyVault) source;
                String alias3 = this.alias;
                PreparedUnlock prepared = (PreparedUnlock) holder;
                Function2 resultCallback = (Function2) extra;
                Cipher enrolledCipher2 = (Cipher) obj;
                Pair blob = prepared.blob;
                Pair outcome;
                // A prepared unlock with no blob has nothing to decrypt. It reports ERROR and does
                // not invalidate the alias.
                if (blob == null) {
                    outcome = new Pair(AuthResult.ERROR, null);
                } else {
                    try {
                        // Only the first item of the pair, the ciphertext, is read here.
                        byte[] unwrapped = enrolledCipher2.doFinal((byte[]) blob.getFirst());
                        // anything but a 32-byte key means the stored blob is no longer usable
                        if (unwrapped.length != 32) {
                            vault.invalidate(alias3);
                            outcome = new Pair(AuthResult.INVALIDATED, null);
                        } else {
                            outcome = new Pair(AuthResult.OK, unwrapped);
                        }
                    } catch (AEADBadTagException badTag) {
                        vault.invalidate(alias3);
                        outcome = new Pair(AuthResult.INVALIDATED, null);
                    } catch (Exception expected) {
                        outcome = new Pair(AuthResult.ERROR, null);
                    }
                }
                // Only OK carries key bytes; ERROR and INVALIDATED pass null as the second
                // argument.
                resultCallback.invoke((AuthResult) outcome.getFirst(), (byte[]) outcome.getSecond());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
