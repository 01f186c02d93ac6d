package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

import app.autofill.AppTrust;

/** The app's display name, as every prompt and toast shows it. */
public final class AppDisplayName {
    private AppDisplayName() {
    }

    public static String of(Context context) {
        return AppTrust.appLabel(context, context.getPackageName());
    }
}
