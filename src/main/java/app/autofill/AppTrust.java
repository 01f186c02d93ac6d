package app.autofill;

import app.camera.MultiFunction;
import app.util.Strings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AppTrust {

    /**
     * Browser package names that trustedPackage may accept; being listed is not enough, since the
     * signer, system flag or installer must also pass.
     */
    public static final Set BROWSER_PACKAGES;
    /**
     * Installer package names that count as app stores; a listed browser that is not a system app
     * passes only when its recorded installer is in this set.
     */
    public static final Set STORE_PACKAGES;

    static {
        String[] browsers = {"com.android.chrome", "com.chrome.beta", "com.chrome.dev", "com.chrome.canary", "com.brave.browser", "com.brave.browser_beta", "com.brave.browser_nightly", "com.microsoft.emmx", "com.microsoft.emmx.beta", "com.microsoft.emmx.dev", "com.microsoft.emmx.canary", "org.mozilla.firefox", "org.mozilla.firefox_beta", "org.mozilla.fenix", "org.mozilla.focus", "com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.beta", "com.opera.browser", "com.opera.browser.beta", "com.opera.mini.native", "com.opera.gx", "com.vivaldi.browser", "com.vivaldi.browser.snapshot", "com.duckduckgo.mobile.android", "com.kiwibrowser.browser", "com.mi.globalbrowser", "com.android.browser", "com.example.browser"};
        BROWSER_PACKAGES = ArraysKt.toSet(browsers);
        String[] stores = {"com.android.vending", "com.sec.android.app.samsungapps", "com.huawei.appmarket", "com.xiaomi.market", "com.xiaomi.mipicks", "com.heytap.market", "com.oppo.market", "com.bbk.appstore", "com.amazon.venezia"};
        STORE_PACKAGES = ArraysKt.toSet(stores);
    }

    /**
     * Falls back to the package name when lookup throws or the label is blank, and to the fixed
     * text "this app" when the name is blank; PackageManager exceptions are swallowed.
     */
    public static final String appLabel(Context context, String host) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (StringsKt.isBlank(host)) return "this app";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(host, 0);
            String label = pm.getApplicationLabel(ai).toString();
            if (!StringsKt.isBlank(label)) {
                return label;
            }
        } catch (Exception unused) {
        }
        return host;
    }

    public static final String toAndroidAppUri(String packageName, String certSha256) {
        String fp;
        String lowerPackage = packageName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerPackage, "toLowerCase(...)");
        String shaQuery = "";
        if (certSha256 != null) {
            if (StringsKt.isBlank(certSha256)) certSha256 = null;
            if (certSha256 != null) {
                Locale locale = Locale.ROOT;
                fp = certSha256.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(fp, "toLowerCase(...)");
                shaQuery = "?sha256=".concat(fp);
            }
        }
        fp = "androidapp://" + lowerPackage + shaQuery;
        return fp;
    }

    /**
     * Returns (package, fingerprint), or null when the scheme is absent or the package part is
     * empty; the whole input is trimmed and lowercased first, so both returned values are
     * lowercase.
     */
    public static final Pair parseAndroidAppUri(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        String lower = StringsKt.trim(url).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        if (!StringsKt.startsWith(lower, "androidapp://", false)) return null;
        String body = StringsKt.removePrefix(lower, "androidapp://");
        String pkg = StringsKt.trimEnd(StringsKt.substringBefore(body, '?', body), '/');
        if (pkg.length() == 0) {
            return null;
        }
        String fingerprint = null;
        // Looks for "sha256=" anywhere in the body and takes the text after its first occurrence
        // up to the next '&', so the example above yields "ab"; an empty value becomes null.
        if (StringsKt.contains(body, StringsKt.drop("?sha256=", 1), false)) {
            String after = StringsKt.substringAfter(body, "sha256=", body);
            String x = StringsKt.substringBefore(after, '&', after);
            String trimmed = StringsKt.trim(x).toString();
            if (trimmed.length() == 0) {
                trimmed = null;
            }
            fingerprint = trimmed;
        }
        return new Pair(pkg, fingerprint);
    }

    /**
     * Returns null for a null or blank name, an uninstalled package or any other failure. The
     * installer and signature lookups are wrapped on their own, so if one of them fails, installer
     * stays null or sameSigner stays false and the rest of the result is kept.
     */
    public static final PackageFacts readPackageFacts(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (packageName != null && !StringsKt.isBlank(packageName)) {
            PackageManager pm = context.getPackageManager();
            try {
                // 134217728 = GET_SIGNING_CERTIFICATES
                PackageInfo pi = pm.getPackageInfo(packageName, 134217728);
                ApplicationInfo ai = pi.applicationInfo;
                int flags = ai != null ? ai.flags : 0;
                // FLAG_SYSTEM
                boolean isSystem = (flags & 1) != 0;
                String installer = null;
                try {
                    InstallSourceInfo isi = pm.getInstallSourceInfo(packageName);
                    installer = isi.getInstallingPackageName();
                } catch (Exception ignored) {
                }
                boolean sameSigner = false;
                try {
                    // Compares the calling app's own package with the target; only 0
                    // (PackageManager.SIGNATURE_MATCH) sets sameSigner.
                    int same = pm.checkSignatures(context.getPackageName(), packageName);
                    sameSigner = (same == 0);
                } catch (Exception ignored) {
                }
                Signature[] sigs;
                SigningInfo si = pi.signingInfo;
                // With several current signers, each APK contents signer is hashed; with one
                // signer, the signing certificate history is hashed, which holds earlier
                // certificates after key rotation. Missing data gives an empty set.
                if (si == null) {
                    sigs = new Signature[0];
                } else if (si.hasMultipleSigners()) {
                    Signature[] contents = si.getApkContentsSigners();
                    sigs = contents;
                } else {
                    Signature[] hist = si.getSigningCertificateHistory();
                    sigs = hist != null ? hist : new Signature[0];
                }
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                Intrinsics.checkNotNull(sigs);
                ArrayList digests = new ArrayList(sigs.length);
                int sigLength = sigs.length;
                for (int k = 0; k < sigLength; k++) {
                    Signature signature = sigs[k];
                    byte[] sigDigest = digest.digest(signature.toByteArray());
                    Intrinsics.checkNotNullExpressionValue(sigDigest, "digest(...)");
                    ArrayList certBytes = digests;
                    // The digest bytes are joined with no separator, prefix or limit, and
                    // MultiFunction(11) supplies the text for each byte.
                    String hex = ArraysKt.joinToString(sigDigest, "", "", "", -1, "...", new MultiFunction(11));
                    certBytes.add(hex);
                }
                Set set = CollectionsKt.toSet(digests);
                PackageFacts facts = new PackageFacts(isSystem, installer, sameSigner, set);
                return facts;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            } catch (Exception e) {
                // Unexpected failures go to Strings.x with a message and tag before null is
                // returned; a missing package returns null without that call.
                Strings.x(e, "readPackageFacts failed: ", "ExampleAppTrust");
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the trimmed, lowercased claimed URI when packageName is a listed browser whose facts
     * pass, and null otherwise, including a null URI, null facts or a blank URI.
     */
    public static final String trustedPackage(String packageName, String claimedAppUri, PackageFacts facts) {
        String lower;
        if (claimedAppUri != null) {
            String trimmed = StringsKt.trim(claimedAppUri).toString();
            if (trimmed != null) {
                lower = trimmed.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                if (lower == null || lower.length() == 0) {
                    return null;
                }
                boolean trustedBrowser = false;
                if (packageName != null && facts != null && BROWSER_PACKAGES.contains(packageName)) {
                    // This package is handled first, so the system flag and installer do not count
                    // for it; only sameSignerAsUs decides.
                    boolean isOwnBrowser = packageName.equals("com.example.browser");
                    if (isOwnBrowser) {
                        trustedBrowser = facts.sameSignerAsUs;
                    } else if (facts.isSystem) {
                        trustedBrowser = true;
                    } else {
                        String installer = facts.installer;
                        // Example: a listed browser that is not a system app and has a null
                        // installer, or an installer outside STORE_PACKAGES, gets null.
                        boolean storeInstalled = (installer == null || !STORE_PACKAGES.contains(installer)) ? false : true;
                        trustedBrowser = storeInstalled;
                    }
                }
                boolean ok = trustedBrowser;
                if (ok) return lower;
                return null;
            }
        }
        return null;
    }
}
