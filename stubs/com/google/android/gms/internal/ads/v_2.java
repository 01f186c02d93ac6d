// Stand-in for GMS DynamiteModule.VersionPolicy.SelectionResult: a local version, a remote version and the choice (-1 local, 0 none, 1 remote).
package com.google.android.gms.internal.ads;

public final class v_2 {
    public int a;
    public int b;
    public int c;
}
