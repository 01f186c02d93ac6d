package app.camera;

import android.app.assist.AssistStructure;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.inputmethod.InlineSuggestionsRequest;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import navigation.BackCallback;

/**
 * Wrappers around Android 13 (API 33) framework calls.
 */
public abstract class AndroidCompat {

    /**
     * Each method here uses a call first added in API 33, so callers must check the SDK level
     * before calling.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        // A priority above the default of 0, so this callback receives back events before
        // callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object getAssistStructure(Intent intent) {
        // Gives null when the extra is absent or is not of the requested class.
        return intent.getParcelableExtra(
                "android.view.autofill.extra.ASSIST_STRUCTURE",
                AssistStructure.class);
    }

    public static Object getInlineSuggestionsRequest(Intent intent) {
        return intent.getParcelableExtra(
                "android.view.autofill.extra.INLINE_SUGGESTIONS_REQUEST",
                InlineSuggestionsRequest.class);
    }

    public static Object getAppInfo(Bundle extras) {
        return extras.getParcelable("android.appInfo", ApplicationInfo.class);
    }

    public static PackageManager.ApplicationInfoFlags getDefaultApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.ApplicationInfoFlags getMetaDataApplicationInfoFlags() {
        // 128 equals PackageManager.GET_META_DATA.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    public static PackageManager.ResolveInfoFlags getDefaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags getMatchDefaultOnlyResolveInfoFlags() {
        // 65536 equals PackageManager.MATCH_DEFAULT_ONLY, which limits results to activities that
        // handle the default category.
        return PackageManager.ResolveInfoFlags.of(65536L);
    }
}
