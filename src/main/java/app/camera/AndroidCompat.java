/*
 * Static helpers that each forward one call to the framework, supplying the typed class argument,
 * flag object or priority it needs. They hold no state, so calls can come in any order, and the
 * extras getters return plain Object so callers need not name the parcel types.
 */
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
     * Registers at overlay priority, so on this dispatcher the callback receives back events ahead
     * of callbacks registered at default priority.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    /**
     * A plain cast: anything that is not an OnBackInvokedCallback throws ClassCastException here.
     */
    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /**
     * Yields null when the intent has no extra under this key or the value is not an
     * AssistStructure.
     */
    public static Object getAssistStructure(Intent intent) {
        return intent.getParcelableExtra(
                "android.view.autofill.extra.ASSIST_STRUCTURE",
                AssistStructure.class);
    }

    public static Object getInlineSuggestionsRequest(Intent intent) {
        return intent.getParcelableExtra(
                "android.view.autofill.extra.INLINE_SUGGESTIONS_REQUEST",
                InlineSuggestionsRequest.class);
    }

    /**
     * Yields null when the bundle lacks this key or holds another type there.
     */
    public static Object getAppInfo(Bundle extras) {
        return extras.getParcelable("android.appInfo", ApplicationInfo.class);
    }

    /**
     * A zero mask asks for no optional data in the returned ApplicationInfo.
     */
    public static PackageManager.ApplicationInfoFlags getDefaultApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.ApplicationInfoFlags getMetaDataApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    /**
     * Only requested permissions are added to the returned PackageInfo.
     */
    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

    public static PackageManager.ResolveInfoFlags getDefaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags getMatchDefaultOnlyResolveInfoFlags() {
        // Limits results to activities that handle the default category.
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }
}
