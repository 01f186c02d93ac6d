// Stand-in for Google Mobile Ads' AdFormat; only passed along.
package com.google.android.gms.ads;

public class AdFormat {
}
