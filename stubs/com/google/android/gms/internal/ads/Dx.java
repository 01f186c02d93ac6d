// Stand-in for Google Mobile Ads' bundled Guava FutureCallback: zza on failure, zzb on success.
package com.google.android.gms.internal.ads;

public interface Dx {
    void zza(Throwable failure);

    void zzb(Object value);
}
