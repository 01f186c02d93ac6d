// Stand-in for Play services base's ResultCallback: told the result of a pending result.
package com.google.android.gms.common.api;

public interface ResultCallback {
    void onResult(Result result);
}
