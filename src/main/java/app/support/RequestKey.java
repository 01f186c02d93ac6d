/*
 * Immutable three-part key whose equality and hash both cover the holder, the API options and the
 * tag, so two keys built from equal parts match in hash-based collections.
 */
package app.support;

import com.google.android.gms.common.api.Api.ApiOptions;
import app.common.Holder;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class RequestKey {

    public final Holder apkSource;

    public final ApiOptions options;

    public final String tag;

    /**
     * Hash of the three fields, computed once.
     */
    public final int hash;

    public RequestKey(Holder apkSource, ApiOptions options, String tag) {
        this.apkSource = apkSource;
        this.options = options;
        this.tag = tag;
        // The hash is computed once here because every field is final; Arrays.hashCode accepts
        // null elements, so any part may be null.
        this.hash = Arrays.hashCode(new Object[]{apkSource, options, tag});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof RequestKey)) {
            return false;
        }
        RequestKey that = (RequestKey)other;
        // Each part is compared with a null-safe equals over the same fields hashed in the
        // constructor, so equal keys always share a hash.
        if (!Intrinsics.areEqual(this.apkSource, that.apkSource) || !Intrinsics.areEqual(this.options, that.options) || !Intrinsics.areEqual(this.tag, that.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
