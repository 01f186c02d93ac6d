// Stand-in for Play Billing's in-app billing service interface (the Play Store's billing binder), under its obfuscated name.
package com.google.android.gms.internal.play_billing;

public interface c_2 {
}
