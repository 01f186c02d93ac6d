// Stand-in for Play Billing's in-app billing service proxy (isBillingSupported), under its obfuscated name. No
// Play Store runs here: every probe answers 3 (billing unavailable) unless a test sets supportedCode itself.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.M5;

public class a_2 extends M5 implements c_2 {
    /** The response code every isBillingSupported probe gets. */
    public int supportedCode = 3;

    public a_2() {
        super(null);
    }

    /** The raw transaction: the reply's first int is the response code. */
    @Override
    public Parcel w3(int code, Parcel data) {
        data.recycle();
        Parcel reply = Parcel.obtain();
        reply.writeInt(this.supportedCode);
        reply.setDataPosition(0);
        return reply;
    }

    /** isBillingSupported with extra parameters. */
    public int y3(int apiLevel, String packageName, String type, Bundle extraParams) {
        return this.supportedCode;
    }
}
