/*
 * Exercises plugin callbacks through the entry points their plugins use: a CompositeCallback
 * success listener for update checks, and CallbackDispatcher for prompt replies. It also uses a
 * ChannelHandler message plus TaskRunnable for webview channels, and MultiFunction for billing
 * errors. Results are read back from the holders, from the Robolectric activity shadow and from
 * ShadowLog.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.webkit.JsPromptResult;

import androidx.biometric.BiometricPrompt;
import io.flutter.plugins.localauth.AuthenticationHelper;
import app.channel2.ChannelHandler;
import app.channel2.MethodResultWrapper;
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar;
import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import camera.lifecycle.CompositeCallback;
import io.flutter.plugin.common.BinaryMessenger;
import prompt.PromptHandler;
import prompt.PromptOutcome;
import proxy.ChannelRegistry;
import proxy.InstanceManager;
import proxy.JavaScriptChannelHolder;
import updater.UpdateController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJsResult;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** The in-app update, webview, local_auth and billing callbacks, called as their plugins call them. */
@RunWith(RobolectricTestRunner.class)
public class PluginCallbacksTest {
    @After
    public void forgetThePrompt() {
        // BiometricPrompt.showing is static, so it is reset here to keep one test's prompt from
        // leaking into the next.
        BiometricPrompt.showing = null;
    }

    @Test
    public void updateCheckAnswersDartWithTheInfoMap() {
        UpdateController controller = new UpdateController();
        MethodResultWrapper reply = new MethodResultWrapper(null);
        // The expected map shows which argument feeds each key: 2 gives availability, 42 the
        // version code, 5 the staleness days and 4 the priority.
        AppUpdateInfo info = new AppUpdateInfo("com.cylenia.pearlpass", 2, 42, 0, 5, 4);
        // An intent stored for type 0 with no failed preconditions makes flexible allowed with an
        // empty list. Type 1 has no intent but failed precondition 3, so immediate is disallowed
        // and lists [3].
        info.pendingIntents.put(0, new Object());
        info.failedPreconditions.put(1, new HashSet<>(Arrays.asList(3)));

        // The success handler stores the info on the controller and replies to Dart with the map.
        new CompositeCallback(new CallbackDispatcher(7, controller, reply), 5).onSuccess(info);

        assertSame(info, controller.lastInfo);
        Map<?, ?> map = (Map<?, ?>) reply.result;
        assertEquals(2, map.get("updateAvailability"));
        assertEquals(false, map.get("immediateAllowed"));
        assertEquals(Arrays.asList(3), map.get("immediateAllowedPreconditions"));
        assertEquals(true, map.get("flexibleAllowed"));
        assertEquals(Collections.emptyList(), map.get("flexibleAllowedPreconditions"));
        assertEquals(42, map.get("availableVersionCode"));
        assertEquals("com.cylenia.pearlpass", map.get("packageName"));
        assertEquals(5, map.get("clientVersionStalenessDays"));
        assertEquals(4, map.get("updatePriority"));
    }

    @Test
    public void resumeRestartsAnImmediateUpdateInProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        UpdateController controller = new UpdateController();
        // With updateType 1 and an intent stored under type 1, the resume check starts that intent
        // sender from the activity with the controller's REQUEST_CODE.
        controller.updateType = 1;
        controller.launcher = new AppUpdateManager();
        AppUpdateInfo info = new AppUpdateInfo("com.cylenia.pearlpass", 3, 42, 2, 0, 5);
        PendingIntent flow = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
            new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
        info.pendingIntents.put(1, flow);

        new CompositeCallback(new CallbackDispatcher(6, controller, activity), 6).onSuccess(info);

        assertEquals(flow.getIntentSender(), shadowOf(activity).getLastIntentSenderRequest().intentSender);
        assertEquals(UpdateController.REQUEST_CODE, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void jsPromptIsConfirmedCancelledOrLeftOnFailure() {
        List<android.webkit.JsResult> completed = new ArrayList<>();
        PromptHandler client = new PromptHandler();
        JsPromptResult confirmed = new JsPromptResult(completed::add);
        JsPromptResult cancelled = new JsPromptResult(completed::add);
        JsPromptResult failed = new JsPromptResult(completed::add);

        // Text with no error confirms the prompt with that text. No text and no error cancels it.
        // An error leaves the result untouched and logs the message under the registrar's tag.
        new CallbackDispatcher(2, client, confirmed).invoke(new PromptOutcome("typed", null));
        new CallbackDispatcher(2, client, cancelled).invoke(new PromptOutcome(null, null));
        new CallbackDispatcher(2, client, failed).invoke(new PromptOutcome(null, new IllegalStateException("dart gone")));

        // Only the confirmed result reaches the completion list.
        assertEquals(Arrays.asList(confirmed), completed);
        assertTrue(confirmed.getResult());
        assertEquals("typed", confirmed.getStringResult());
        assertTrue(((ShadowJsResult) Shadow.extract(cancelled)).wasCancelled());
        assertFalse(((ShadowJsResult) Shadow.extract(failed)).wasCancelled());
        assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).msg.contains("dart gone"));
    }

    @Test
    public void postMessageOfADartCreatedChannelReachesDart() {
        BinaryMessenger dart = new BinaryMessenger();
        InstanceManager instances = new InstanceManager();
        ChannelRegistry api = new ChannelRegistry(new ProxyApiRegistrar(instances, dart));
        // A Dart message creates channel 1 named "Print" and registers it in the instance manager.
        new ChannelHandler(api, 26).onMessage(Arrays.asList(1L, "Print"), reply -> { });
        JavaScriptChannelHolder channel = (JavaScriptChannelHolder) instances.byIdentifier.get(1L);
        String postMessage = "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage";

        new TaskRunnable(11, channel, "hello").run();
        // This channel was built directly and never registered, and only one message is expected
        // on postMessage, so it sends nothing.
        new TaskRunnable(11, new JavaScriptChannelHolder("Stray", api), "lost").run();

        assertEquals(1, dart.sentOn(postMessage).size());
        assertEquals(Arrays.asList(channel, "hello"), dart.sentOn(postMessage).get(0).arguments);
    }

    @Test
    public void stickyAuthShowsThePromptAgainOnResume() {
        AuthenticationHelper helper = new AuthenticationHelper();
        helper.promptInfo = new BiometricPrompt.PromptInfo.Builder().build();
        BiometricPrompt prompt = new BiometricPrompt(null, Runnable::run, null);

        // Variant 10 shows the prompt again using helper.promptInfo.
        new TaskRunnable(10, helper, prompt).run();

        assertSame(prompt, BiometricPrompt.showing);
    }

    @Test
    public void billingHandlerErrorsAreLoggedOnlyWhenPresent() {
        // A wrapped error is logged once with the disconnect prefix, while a null error logs
        // nothing.
        new MultiFunction(4).invoke(new M4.V_2(new IllegalStateException("disconnect")));
        new MultiFunction(5).invoke(new M4.V_2(null));

        assertEquals(1, ShadowLog.getLogsForTag("IN_APP_PURCHASE").size());
        assertTrue(ShadowLog.getLogsForTag("IN_APP_PURCHASE").get(0).msg.startsWith("onBillingServiceDisconnected handler error: "));
    }
}
