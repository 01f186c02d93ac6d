package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.autofill.PasswordRole;

import java.util.List;

import kotlin.Pair;

/** Picks the password to save from a form's password fields. */
public final class PasswordChoice {
    private PasswordChoice() {
    }

    /**
     * fields holds (PasswordRole, value) pairs in field order. The first non-empty value of a new
     * password field wins, then of a confirm field, then of a field of unknown role, then of the
     * current password; null when every value is empty.
     */
    public static String pick(List<Pair> fields) {
        for (PasswordRole role : new PasswordRole[]{PasswordRole.NEW, PasswordRole.CONFIRM, PasswordRole.UNKNOWN, PasswordRole.CURRENT}) {
            for (Pair field : fields) {
                String value = (String) field.getSecond();
                if (field.getFirst() == role && value != null && !value.isEmpty()) {
                    return value;
                }
            }
        }
        return null;
    }
}
