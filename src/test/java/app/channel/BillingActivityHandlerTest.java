/*
 * Exercises two ChannelHandler roles. In the first, kind 5 forwards the external-offer dialog's
 * ActivityResult to the billing proxy activity's ResultReceiver and then finishes that activity.
 * In the second, kind 9 checks a product list before storing it in target. The first test builds a
 * real ProxyBillingActivityV2 through Robolectric and swaps in a recording receiver. It then feeds
 * an OK result followed by a cancelled one.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import app.billing.ProductEntry;
import androidx.activity.result.ActivityResult;
import com.android.billingclient.api.ProxyBillingActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Play Billing's external-offer dialog result and its product-list check. */
@RunWith(RobolectricTestRunner.class)
public class BillingActivityHandlerTest {
    @Test
    public void offerDialogResultGoesToTheReceiverThenTheActivityFinishes() {
        ProxyBillingActivityV2 activity = Robolectric.buildActivity(ProxyBillingActivityV2.class).create().get();
        List<Object[]> received = new ArrayList<>();
        // m0 is the receiver the handler reports to. Replacing it captures the code and the bundle
        // the handler sends.
        activity.m0 = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                received.add(new Object[]{resultCode, resultData});
            }
        };
        Intent data = new Intent().putExtra("RESPONSE_CODE", 0);

        // With RESULT_OK and a RESPONSE_CODE of 0, the code passes through unchanged, the data
        // bundle is forwarded and nothing is logged.
        new ChannelHandler(activity, 5).onActivityResult(new ActivityResult(Activity.RESULT_OK, data));
        assertEquals(0, received.get(0)[0]);
        assertEquals(0, ((Bundle) received.get(0)[1]).getInt("RESPONSE_CODE", -9));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("ProxyBillingActivityV2").isEmpty());

        // A cancelled result with no data intent is reported as code 6. The second log entry under
        // the activity's tag records both the activity result code and that billing code.
        new ChannelHandler(activity, 5).onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertEquals(6, received.get(1)[0]);
        assertEquals("External offer dialog finished with resultCode: 0 and billing's responseCode: 6",
            ShadowLog.getLogsForTag("ProxyBillingActivityV2").get(1).msg);
    }

    @Test
    public void productListIsNonEmptyAndOfOneType() {
        // Kind 9 selects the product-list role, and a null first argument is accepted for it.
        ChannelHandler params = new ChannelHandler((Object) null, 9);
        ArrayList<ProductEntry> mixed = new ArrayList<>(Arrays.asList(
            new ProductEntry("gold", "subs"), new ProductEntry("gems", "inapp")));
        // An empty list and a list mixing "subs" with "inapp" each throw IllegalArgumentException.
        for (ArrayList<ProductEntry> bad : Arrays.asList(new ArrayList<ProductEntry>(), mixed)) {
            try {
                params.setProductList(bad);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        // "play_pass_subs" is accepted next to "subs". The accepted list ends up in target, equal
        // to the one passed in.
        ArrayList<ProductEntry> withPass = new ArrayList<>(Arrays.asList(
            new ProductEntry("gold", "subs"), new ProductEntry("pass", "play_pass_subs")));
        params.setProductList(withPass);
        assertEquals(withPass, params.target);
    }
}
