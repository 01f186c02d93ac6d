// Stand-in for GMS RemoteCall: a call on a connected client that completes a task source.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
