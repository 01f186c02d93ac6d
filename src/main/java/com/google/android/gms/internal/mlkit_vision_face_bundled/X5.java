package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.fragment.app.B_2;

import biometric.BioPromptText;

import functions.BiCallback;

/**
 * Keystore biometric unlock: reads alias + ".blob", prompts with the keystore's decrypt cipher and
 * reports (AuthResult, 32-byte secret) to the callback. Placeholder: the keystore flow comes with
 * the auth-activity issue; until then nothing is prompted and nothing is reported.
 */
public final class X5 {
    private X5() {
    }

    public static void b(B_2 activity, String alias, BioPromptText text, BiCallback callback) {
    }
}
