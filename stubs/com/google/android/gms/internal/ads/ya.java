// Stand-in for an obfuscated Google Mobile Ads internal type that app.autofill.CacheEntry names; no ads run here.
package com.google.android.gms.internal.ads;

public class ya {
}
