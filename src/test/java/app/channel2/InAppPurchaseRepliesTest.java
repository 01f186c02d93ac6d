/*
 * Tests ChannelHandler with kind 1 as the in-app purchase plugin's billing listener. Each billing
 * callback becomes one reply object handed to a ReplyCallback. A user's choice of alternative
 * billing is turned into an AlternativeBillingRequest sent to Dart on the pigeon channel. An error
 * reply from Dart is logged under IN_APP_PURCHASE.
 */
package app.channel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alternative.AlternativeBillingEvent;
import billing.AckReply;
import billing.AlternativeBillingRequest;
import billing.BillingCallbacks;
import billing.CardData;
import billing.ListReply;
import billing.StringReply;
import io.flutter.plugin.common.BinaryMessenger;
import purchases.ApiResult;
import purchases.PlatformBillingResult;
import purchases.ProductInfo;
import results.ReplyCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The in-app purchase plugin's billing listeners: replies to Dart and the user-choice event. */
@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseRepliesTest {
    /**
     * The pigeon channel for the user-choice callback. Both the send check and the faked Dart
     * reply use it.
     */
    private static final String USER_CHOICE =
        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling";

    @Test
    public void billingResultsReachTheHostCallback() {
        List<Object> replies = new ArrayList<>();
        // Each reply method hands exactly one object to the callback, in call order, so the list
        // indexes below match the calls.
        ChannelHandler handler = new ChannelHandler((ReplyCallback) replies::add, 1);
        handler.replyWithResult(new ApiResult(3, "unavailable"));
        handler.replySuccess(new ApiResult(0, "consumed"));
        handler.replyAcknowledge(new ApiResult(5, "bad token"));
        handler.replyWithList(new ApiResult(0, "owned"), Arrays.asList("purchase"));

        // replyWithResult sends a bare PlatformBillingResult. The other methods wrap it in a
        // StringReply or AckReply, or pair it with the purchases in a ListReply.
        assertEquals(3, ((PlatformBillingResult) replies.get(0)).responseCode);
        StringReply consumed = (StringReply) replies.get(1);
        assertEquals("consumed", ((PlatformBillingResult) consumed.billingResult).debugMessage);
        assertEquals(5, ((PlatformBillingResult) ((AckReply) replies.get(2)).billingResult).responseCode);
        assertEquals(Arrays.asList("purchase"), ((ListReply) replies.get(3)).purchases);
    }

    @Test
    public void userChoiceGoesToDartAndAFailedReplyIsLogged() throws Exception {
        BinaryMessenger dart = new BinaryMessenger();
        ArrayList<Object> products = new ArrayList<>(Arrays.asList(
            new ProductInfo("gold", "offer-1", "subs"), new ProductInfo("gems", "offer-2", "other")));
        // The event carries JSON with only an externalTransactionToken, plus two products whose
        // types are "subs" and "other".
        new ChannelHandler(new BillingCallbacks(dart), 1).onUserSelectedAlternativeBilling(
            new AlternativeBillingEvent(new JSONObject("{\"externalTransactionToken\":\"ext-9\"}"), products));

        List<?> arguments = (List<?>) dart.sentOn(USER_CHOICE).get(0).arguments;
        AlternativeBillingRequest request = (AlternativeBillingRequest) arguments.get(0);
        // The JSON has no original transaction id, so the request field stays null.
        assertNull(request.originalExternalTransactionId);
        assertEquals("ext-9", request.externalTransactionToken);
        assertEquals("offer-1", request.products.get(0).offerToken);
        // "subs" maps to SUBS. Any other type string, here "other", maps to INAPP.
        assertEquals(CardData.SUBS, request.products.get(0).type);
        assertEquals(CardData.INAPP, request.products.get(1).type);

        // A three-element reply of code, message and details counts as an error. It is logged with
        // the handler-error prefix.
        dart.reply(USER_CHOICE, Arrays.asList("dart-error", "handler threw", null));
        assertTrue(ShadowLog.getLogsForTag("IN_APP_PURCHASE").get(0).msg
            .startsWith("userSelectedalternativeBilling handler error: "));
    }
}
