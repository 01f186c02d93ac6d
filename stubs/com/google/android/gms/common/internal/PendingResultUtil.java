// Stand-in for GMS PendingResultUtil, for its ResultConverter.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

public final class PendingResultUtil {
    private PendingResultUtil() {
    }

    /** GMS PendingResultUtil.ResultConverter. */
    public interface ResultConverter {
        Object convert(Result result);
    }
}
