// Stand-in for GMS PendingResultUtil.ResultConverter.
package app.result;

import app.api.ApiResult;

public interface ResultConverter {
    Object convert(ApiResult result);
}
