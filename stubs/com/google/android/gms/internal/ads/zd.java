// Stand-in for a Google Mobile Ads internal class (obfuscated zd); only imported (ValueAdapter).
package com.google.android.gms.internal.ads;

public class zd {
}
