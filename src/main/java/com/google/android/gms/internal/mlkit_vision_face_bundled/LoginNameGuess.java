package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.autofill.CredentialSource;
import app.autofill.SaveFieldGuess;
import app.autofill.UrlHosts;

import java.util.Locale;

import kotlin.text.StringsKt;

/** Guesses the name of a captured login. */
public final class LoginNameGuess {
    private LoginNameGuess() {
    }

    /**
     * A verified web host gives the host without "www." (source NONE: nothing to check). Otherwise
     * the app's label, or a name read from its package ("com.example.app" gives "Example"), with
     * source SCREEN, which the save form marks as "from the app's package — check it". EMPTY when
     * none is known.
     */
    public static SaveFieldGuess guess(String verifiedWebHost, String appLabel, String appPackage) {
        if (verifiedWebHost != null && !verifiedWebHost.trim().isEmpty()) {
            return new SaveFieldGuess(CredentialSource.NONE, StringsKt.removePrefix(verifiedWebHost.trim(), "www."));
        }
        if (appLabel != null && !appLabel.trim().isEmpty() && !appLabel.equals(appPackage)) {
            return new SaveFieldGuess(CredentialSource.SCREEN, appLabel.trim());
        }
        if (appPackage == null || appPackage.trim().isEmpty()) {
            return SaveFieldGuess.EMPTY;
        }
        String[] labels = appPackage.trim().split("\\.");
        // The first label is skipped when it is a top-level domain, as in a reverse domain name.
        int start = labels.length > 1 && UrlHosts.topLevelDomains.contains(labels[0].toLowerCase(Locale.ROOT)) ? 1 : 0;
        String name = labels[start];
        if (name.isEmpty()) {
            return new SaveFieldGuess(CredentialSource.SCREEN, appPackage.trim());
        }
        return new SaveFieldGuess(CredentialSource.SCREEN, name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1));
    }
}
