package app.autofill;

import kotlin.collections.ArraysKt;

import java.util.Arrays;
import java.util.Set;

import collections.ListUtils;
import app.camera.MultiFunction;
import text.StringSplitter;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class UrlHosts {
    public static final Set topLevelDomains = ArraysKt.toSet(new String[]{"com", "org", "net", "io", "co", "me", "app", "dev", "info", "tv", "cloud", "uk", "ie", "de", "fr", "nl", "se", "no", "dk", "fi", "es", "it", "pt", "pl", "ca", "us", "au", "nz", "jp", "br", "in", "ru", "ch", "at", "be"});
    public static final Set secondLevelDomains = ArraysKt.toSet(new String[]{"co", "com", "org", "net", "ac", "gov", "edu", "ltd", "plc"});

    // Strips scheme, path, query, fragment, user info and port; null when nothing is left.
    public static final String hostFromUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            String host = StringSplitter.substringBefore(StringSplitter.substringBefore(StringSplitter.substringBefore(StringsKt.substringAfter(url, "://", url), "/"), "?"), "#");
            int lastIndex = StringsKt.getLastIndex(host);
            Intrinsics.checkNotNullParameter(host, "<this>");
            // Searching from the end cuts at the last "@", so user info that itself contains "@"
            // is removed in full.
            int atIndex = host.lastIndexOf("@", lastIndex);
            if (atIndex != -1) {
                host = host.substring(atIndex + 1, host.length());
                Intrinsics.checkNotNullExpressionValue(host, "substring(...)");
            }
            String hostName = host.startsWith("[") ? StringsKt.substringBefore(host, "]", host) + "]" : StringsKt.substringBefore(host, ":", host);
            if (hostName.length() != 0) {
                return hostName;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * The id is built from the first 8 derived bytes. The full derived array is zeroed before
     * return; the caller's key is left untouched.
     */
    public static final String fingerprintId(byte[] key) {
        byte[] derived = VaultCrypto.deriveKey("keyid", key);
        ArraysKt.copyOfRangeToIndexCheck(8, 32);
        byte[] prefix = Arrays.copyOfRange(derived, 0, 8);
        Intrinsics.checkNotNullExpressionValue(prefix, "copyOfRange(...)");
        String id = ListUtils.joinToString(prefix, "", new MultiFunction(22), 30);
        Arrays.fill(derived, (byte) 0);
        return id;
    }
}
