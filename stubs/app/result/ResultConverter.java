// Stand-in for GMS PendingResultUtil.ResultConverter.
package app.result;

import com.google.android.gms.common.api.Result;

public interface ResultConverter {
    Object convert(Result result);
}
