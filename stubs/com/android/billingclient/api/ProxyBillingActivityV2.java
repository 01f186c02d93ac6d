// Stand-in for Play Billing's ProxyBillingActivityV2: the activity that shows billing dialogs and
// sends their result to a ResultReceiver (m0, may be null). No billing runs here.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver m0;
}
