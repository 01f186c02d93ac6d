package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

import app.autofill.AppTrust;

/** The app's display name, as every prompt and toast shows it. */
public final class O5 {
    private O5() {
    }

    public static String a(Context context) {
        return AppTrust.appLabel(context, context.getPackageName());
    }
}
