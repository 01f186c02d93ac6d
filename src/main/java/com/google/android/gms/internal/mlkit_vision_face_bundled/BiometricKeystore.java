package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.fragment.app.FragmentActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import app.autofill.AuthResultCallback;
import app.camera.DispatchLambda;
import app.keys.KeyInvalidatedException;
import app.keys.KeyNotFoundException;
import app.keystore.KeyVault;
import app.support.StreamHelper;

import biometric.AuthResult;
import biometric.BioPromptText;
import biometric.KeystorePromptCallback;


import javax.crypto.Cipher;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The biometric keystore: a 32-byte secret sealed under the Android Keystore key alias, released
 * only after a strong biometric. The blob is kept as "v1:" + hex(iv) + ":" + hex(ciphertext) under
 * alias + ".blob" in the preferences "perli_bio_keystore".
 */
public final class BiometricKeystore {
    private BiometricKeystore() {
    }

    /**
     * Keystore biometric unlock: prompts with the decrypt cipher of the stored blob and reports
     * (OK, 32-byte secret) or (another AuthResult, null) to callback. A key invalidated by a new
     * enrolment drops the blob and reports INVALIDATED.
     */
    public static void unlock(FragmentActivity activity, String alias, BioPromptText text, Function2 callback) {
        KeyVault vault = new KeyVault(activity);
        PreparedUnlock prepared = new PreparedUnlock(readBlob(vault.store.prefs.getString(alias.concat(".blob"), null)));
        AuthResultCallback unwrap = new AuthResultCallback(vault, alias, prepared, callback);
        // Nothing stored: kind 2 reports ERROR without a cipher.
        if (prepared.blob == null) {
            unwrap.invoke(null);
            return;
        }
        Cipher cipher;
        try {
            cipher = new StreamHelper(0).createDecryptCipher(alias, (byte[]) prepared.blob.getSecond());
        } catch (KeyInvalidatedException e) {
            vault.invalidate(alias);
            callback.invoke(AuthResult.INVALIDATED, null);
            return;
        } catch (KeyNotFoundException e) {
            callback.invoke(AuthResult.UNAVAILABLE, null);
            return;
        } catch (Exception e) {
            callback.invoke(AuthResult.ERROR, null);
            return;
        }
        prompt(activity, text, cipher, unwrap, result -> callback.invoke(result, null));
    }

    /**
     * Keystore enrolment: a fresh key under alias, then the prompt with its encrypt cipher; kind 1
     * seals secret and reports OK or ERROR to onResult (DispatchLambda kind 1).
     */
    public static void enrol(FragmentActivity activity, String alias, byte[] secret, BioPromptText text, DispatchLambda onResult) {
        Cipher cipher;
        try {
            cipher = new StreamHelper(0).createEncryptCipher(alias);
        } catch (Exception e) {
            onResult.invoke(AuthResult.ERROR);
            return;
        }
        prompt(activity, text, cipher, new AuthResultCallback(onResult, new KeyVault(activity), alias, secret), onResult);
    }

    /** (ciphertext, iv) of a "v1:ivhex:cthex" blob, or null when there is none or it is malformed. */
    private static Pair readBlob(String stored) {
        String[] parts = stored == null ? new String[0] : stored.split(":");
        if (parts.length != 3 || !"v1".equals(parts[0])) {
            return null;
        }
        byte[] iv = StreamHelper.hexToBytes(parts[1]);
        byte[] ciphertext = StreamHelper.hexToBytes(parts[2]);
        return iv == null || ciphertext == null ? null : new Pair(ciphertext, iv);
    }

    private static void prompt(FragmentActivity activity, BioPromptText text, Cipher cipher, Function1 onCipher, Function1 onError) {
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(text.title);
        builder.setSubtitle(text.subtitle);
        builder.setNegativeButtonText(text.negativeText);
        // Strong biometric only, as the key demands.
        builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        try {
            new BiometricPrompt(activity, activity.getMainExecutor(), new KeystorePromptCallback(onCipher, onError))
                    .authenticate(builder.build(), new BiometricPrompt.CryptoObject(cipher));
        } catch (Exception e) {
            onError.invoke(AuthResult.ERROR);
        }
    }
}
