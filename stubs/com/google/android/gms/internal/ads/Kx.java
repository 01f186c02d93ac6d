// Stand-in for an Executor type of Google Mobile Ads (its callback executor), under its obfuscated name.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface Kx extends Executor {
}
