// Stand-in for a Google Mobile Ads internal client, under its obfuscated name. No ads run here: the client only
// keeps what it was built with.
package com.google.android.gms.internal.ads;

import android.content.Context;

import options.ClientOptions;

public class Z4_2 {
    public final Context context;
    public final ClientOptions options;

    public Z4_2(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }

    public static Z4_2 v(Context context, ClientOptions options) {
        return new Z4_2(context, options);
    }
}
