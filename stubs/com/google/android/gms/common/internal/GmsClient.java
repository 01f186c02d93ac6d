// Stand-in for GMS GmsClient: a client of a Play services service; getService gives the connected service proxy. No Play services run here.
package com.google.android.gms.common.internal;

public abstract class GmsClient {
    public abstract Object getService();
}
