/*
 * Robolectric tests of MainActivity's Flutter channels, invoked straight on the activity engine's
 * binary messenger. Starting the activity registers the main channel and the codes channel. If
 * notification access is granted, it also destroys any cached background relay engine, clears the
 * relay deadline and requests one listener rebind. Other tests cover FLAG_SECURE versus the
 * screenshot metadata flag, pending-code handout with ack and a five-minute expiry, device and
 * access queries, settings intents, and background idle handling from the UI and headless engines.
 * FlutterEngineCache, CodesChannelHolder and BgRelay hold static state that outlives an activity,
 * so reset() clears it after every test.
 */
package com.cylenia.pearlpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.WindowManager;

import app.autofill.BgRelay;
import app.autofill.CodesChannelHolder;
import app.autofill.SequencedState;
import app.channel2.MethodResultWrapper;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Name of the codes channel, used both to check registration and to invoke its methods.
     */
    private static final String CODES = "com.cylenia/pearlpass_codes";

    @After
    public void tearDown() {
        // The engine cache, channel holder and relay fields are static, so without this one test's
        // engines or pending code would leak into the next.
        reset();
    }

    /** Drops the engines, the codes channel, the pending code and the relay back-off a test left. */
    public static void reset() {
        FlutterEngineCache.getInstance().clear();
        CodesChannelHolder.channel = null;
        CodesChannelHolder.pendingCodes.pending = null;
        BgRelay.deadline = 0L;
    }

    private static MainActivity start() {
        // setup() drives the activity through create, start and resume, so its channels are
        // already registered when it is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static BinaryMessenger messenger(MainActivity activity) {
        // Calls to invokeMethod on this messenger return a MethodResultWrapper, whose result or
        // notImplemented flag the tests assert on.
        return activity.getFlutterEngine().dartExecutor.binaryMessenger;
    }

    /**
     * Grants or revokes notification listener access for PearlPassCodeListener on the shadow
     * NotificationManager; the activity and the access queries read it from there.
     */
    static void grantAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class))
            .setNotificationListenerAccessGranted(new ComponentName(app, PearlPassCodeListener.class), granted);
    }

    @Test
    public void startRegistersChannelsStopsRelayAndAsksForRebind() {
        // Preconditions: access granted, a relay engine cached under "pearlpass_bg", and a
        // deadline in the far future. The rebind count is captured first because the shadow's
        // counter is static and keeps counting across tests.
        grantAccess(true);
        FlutterEngine relay = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("pearlpass_bg", relay);
        BgRelay.deadline = Long.MAX_VALUE;
        int rebinds = ShadowNotificationListenerService.getRebindRequestCount();

        MainActivity activity = start();

        BinaryMessenger messenger = messenger(activity);
        assertTrue(messenger.hasHandler("com.cylenia/pearlpass"));
        assertTrue(messenger.hasHandler(CODES));
        // Startup must destroy the cached relay, leave no relay active, reset the deadline to 0
        // and add exactly one rebind request.
        assertTrue(relay.destroyed);
        assertFalse(BgRelay.isRelayActive());
        assertEquals(0L, BgRelay.deadline);
        assertEquals(rebinds + 1, ShadowNotificationListenerService.getRebindRequestCount());
    }

    @Test
    public void windowIsSecureUnlessScreenshotsAreAllowed() {
        MainActivity secure = start();
        // With no metadata flag, the window is created with FLAG_SECURE.
        assertTrue((secure.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        Application app = RuntimeEnvironment.getApplication();
        // The screenshot flag is written into the app's package metadata. The activity reads it
        // while starting, so a second activity is started to see it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
            .applicationInfo.metaData.putBoolean("com.cylenia.pearlpass.ALLOW_SCREENSHOTS", true);
        MainActivity open = start();
        assertEquals(0, open.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void pendingCodeIsHandedOutForFiveMinutesAndClearedByMatchingAck() {
        BinaryMessenger messenger = messenger(start());
        // The pending code is planted directly in the shared state, stamped with the current
        // elapsed time and a code time of 1234.
        SequencedState state = CodesChannelHolder.pendingCodes;
        Map<String, Object> code = new HashMap<>();
        code.put("code", "482913");
        state.pending = code;
        state.createdMs = SystemClock.elapsedRealtime();
        state.codeTimeMs = 1234L;

        // Taking the code hands it out without clearing it.
        assertEquals(code, messenger.invokeMethod(CODES, "takePendingPhoneCode", null).result);
        // An ack with a different code time (999) still returns true but keeps the code; only the
        // matching 1234 clears it.
        assertEquals(true, messenger.invokeMethod(CODES, "ackPhoneCode", 999L).result);
        assertEquals(code, state.pending);
        assertEquals(true, messenger.invokeMethod(CODES, "ackPhoneCode", 1234L).result);
        assertNull(state.pending);

        // The code is restored with its old createdMs. Idling the paused main looper for five
        // minutes also advances SystemClock, so the next take finds the code stale, returns null
        // and clears it.
        state.pending = code;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertNull(messenger.invokeMethod(CODES, "takePendingPhoneCode", null).result);
        assertNull(state.pending);
    }

    @Test
    public void deviceAndAccessQueries() {
        BinaryMessenger messenger = messenger(start());
        // isMiui is true for manufacturer Xiaomi. The brand is reset too, so neither field still
        // reports MIUI when the false case is checked.
        ShadowBuild.setManufacturer("Xiaomi");
        assertEquals(true, messenger.invokeMethod(CODES, "isMiui", null).result);
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        assertEquals(false, messenger.invokeMethod(CODES, "isMiui", null).result);

        // Without access, requestRebind still answers true but requests nothing; once access is
        // granted, the same call adds one rebind.
        grantAccess(false);
        int rebinds = ShadowNotificationListenerService.getRebindRequestCount();
        assertEquals(false, messenger.invokeMethod(CODES, "isNotificationAccessGranted", null).result);
        assertEquals(true, messenger.invokeMethod(CODES, "requestRebind", null).result);
        assertEquals(rebinds, ShadowNotificationListenerService.getRebindRequestCount());
        grantAccess(true);
        assertEquals(true, messenger.invokeMethod(CODES, "isNotificationAccessGranted", null).result);
        assertEquals(true, messenger.invokeMethod(CODES, "requestRebind", null).result);
        assertEquals(rebinds + 1, ShadowNotificationListenerService.getRebindRequestCount());

        // A method the codes channel does not handle is answered as not implemented rather than
        // with a result.
        MethodResultWrapper unknown = messenger.invokeMethod(CODES, "noSuchMethod", null);
        assertTrue(unknown.notImplemented);
    }

    @Test
    public void settingsScreensStartTheFirstIntentThatResolves() {
        MainActivity activity = start();
        BinaryMessenger messenger = messenger(activity);
        // Nothing resolves by default, so the call answers false and starts no activity.
        assertEquals(false, messenger.invokeMethod(CODES, "openNotificationAccessSettings", null).result);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registering a resolver for the listener-settings action makes that intent resolvable, so
        // the next call starts it and answers true.
        Intent list = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "NotificationListeners";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(list, info);
        assertEquals(true, messenger.invokeMethod(CODES, "openNotificationAccessSettings", null).result);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
            shadowOf(activity).getNextStartedActivity().getAction());

        // The autostart call answers true and starts an intent aimed at the
        // com.miui.securitycenter package.
        assertEquals(true, messenger.invokeMethod(CODES, "openAutostartSettings", null).result);
        assertEquals("com.miui.securitycenter",
            shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void backgroundIdleActsOnlyForAHeadlessHandlerWithALiveRelay() {
        // The relay engine is cached, but the UI engine's handler answers backgroundIdle with
        // cannot_relay and leaves the relay running.
        BinaryMessenger ui = messenger(start());
        FlutterEngine relay = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("pearlpass_bg", relay);
        Map<String, Object> cannot = new HashMap<>();
        cannot.put("cannot_relay", true);

        assertEquals(true, ui.invokeMethod(CODES, "backgroundIdle", cannot).result);
        assertTrue(BgRelay.isRelayActive());

        // Attaching the codes channel to the relay engine with the headless flag set makes that
        // engine's backgroundIdle calls count.
        CodesChannelHolder.attachChannel(RuntimeEnvironment.getApplication(), relay, true);
        BinaryMessenger headless = relay.dartExecutor.binaryMessenger;
        // Headless idle without arguments keeps the relay alive at first and shuts it down within
        // 46 seconds of main-looper time.
        assertEquals(true, headless.invokeMethod(CODES, "backgroundIdle", null).result);
        assertTrue(BgRelay.isRelayActive());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        assertFalse(BgRelay.isRelayActive());

        // The relay is cached again because the timed shutdown left it inactive. cannot_relay from
        // the headless side then stops it at once and sets a future back-off deadline.
        FlutterEngineCache.getInstance().put("pearlpass_bg", relay);
        assertEquals(true, headless.invokeMethod(CODES, "backgroundIdle", cannot).result);
        assertFalse(BgRelay.isRelayActive());
        assertTrue(BgRelay.deadline > SystemClock.elapsedRealtime());
    }
}
