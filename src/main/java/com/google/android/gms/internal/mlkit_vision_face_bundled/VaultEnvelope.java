package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.autofill.EncryptedBlob;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/** The encrypted envelope: version, base64 nonce, base64 ciphertext. */
public final class VaultEnvelope {
    private VaultEnvelope() {
    }

    /**
     * Reads an envelope as VaultStore's own envelope reads and encodeEnvelope do, with the same
     * keys, the version and ciphertext keys left empty as there.
     */
    public static EncryptedBlob read(JSONObject json) throws JSONException {
        return new EncryptedBlob(json.getInt(""), Base64.getDecoder().decode(json.getString("nonce")), Base64.getDecoder().decode(json.getString("")));
    }
}
