// Stand-in for in_app_purchase's Translator: billing results and purchase lists into the forms
// sent to Dart.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import purchases.ApiResult;
import purchases.PlatformBillingResult;

import java.util.ArrayList;
import java.util.List;

public final class q0_2 {
    private q0_2() {
    }

    public static PlatformBillingResult a(ApiResult result) {
        return new PlatformBillingResult(result.responseCode, result.debugMessage);
    }

    /** No purchase type exists here, so the purchases pass through as they are; null gives []. */
    public static List<Object> b(List<?> purchases) {
        return purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }
}
