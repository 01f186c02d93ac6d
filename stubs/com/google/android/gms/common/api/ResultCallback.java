// Stand-in for Play services base's ResultCallback: told the result of a pending result.
package com.google.android.gms.common.api;

import app.api.ApiResult;

public interface ResultCallback {
    void onResult(ApiResult result);
}
