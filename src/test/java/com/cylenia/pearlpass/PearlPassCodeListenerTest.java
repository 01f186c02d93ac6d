package com.cylenia.pearlpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import app.autofill.BgRelay;
import app.autofill.CodesChannelHolder;
import io.flutter.plugin.common.MethodCall;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PearlPassCodeListenerTest {
    private static final String CODES = "com.cylenia/pearlpass_codes";

    @After
    public void tearDown() {
        MainActivityTest.reset();
        ((Map<?, ?>) PearlPassCodeListener.INSTANCE.store).clear();
    }

    private static void post(String pkg, Notification notification, long postTime) {
        PearlPassCodeListener listener = Robolectric.setupService(PearlPassCodeListener.class);
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
            Process.myUserHandle(), null, postTime));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Notification notification(String title, String text) {
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "sms")
            .setContentTitle(title).setContentText(text).build();
    }

    @Test
    public void codeBecomesPendingAndReachesTheLiveChannelOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger messenger = activity.getFlutterEngine().dartExecutor.binaryMessenger;

        post("com.example.bank", notification("Bank", "Your code is 482913"), 5000L);

        Map<?, ?> pending = (Map<?, ?>) messenger.invokeMethod(CODES, "takePendingPhoneCode", null).result;
        assertEquals("482913", pending.get("code"));
        List<MethodCall> sent = messenger.sentOn(CODES);
        assertEquals(1, sent.size());
        assertEquals("phoneCodeDetected", sent.get(0).method);
        assertEquals(pending, sent.get(0).arguments);
        messenger.invokeMethod(CODES, "ackPhoneCode", pending.get("time"));
        assertNull(messenger.invokeMethod(CODES, "takePendingPhoneCode", null).result);

        post("com.example.bank", notification("Bank", "Your code is 482913"), 6000L);
        assertEquals(1, messenger.sentOn(CODES).size());
        assertTrue(FlutterEngineCache.getInstance().cachedEngines.isEmpty());
    }

    @Test
    public void withoutALiveChannelTheRelayEngineStartsAndStopsWhenIdle() {
        MainActivityTest.grantAccess(true);
        post("com.example.bank", notification("Bank", "Your code is 482913"), 5000L);

        FlutterEngine relay = FlutterEngineCache.getInstance().get("pearlpass_bg");
        assertEquals("pearlPassBackgroundMain", relay.dartExecutor.entrypoint.dartEntrypointFunctionName);
        assertEquals(Collections.singletonList(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath()),
            relay.dartExecutor.entrypointArgs);
        Map<?, ?> pending = (Map<?, ?>) relay.dartExecutor.binaryMessenger
            .invokeMethod(CODES, "takePendingPhoneCode", null).result;
        assertEquals("482913", pending.get("code"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertTrue(relay.destroyed);
        assertFalse(BgRelay.isRelayActive());
        assertNull(CodesChannelHolder.channel);
    }

    @Test
    public void inTheBackOffWindowNoEngineStarts() {
        MainActivityTest.grantAccess(true);
        BgRelay.deadline = SystemClock.elapsedRealtime() + 60000L;
        post("com.example.bank", notification("Bank", "Your code is 482913"), 5000L);

        assertTrue(FlutterEngineCache.getInstance().cachedEngines.isEmpty());
        assertEquals("482913", CodesChannelHolder.pendingCodes.pending.get("code"));
    }

    @Test
    public void conversationsGiveTheNewestMessageAndChatsNeedAnOtpKeyword() {
        Notification.MessagingStyle style = new Notification.MessagingStyle("me")
            .addMessage("Your code is 482913", 2000L, "CB")
            .addMessage("Your code is 111111", 1000L, "CB");
        post("com.google.android.apps.messaging", new Notification.Builder(RuntimeEnvironment.getApplication(), "sms")
            .setStyle(style).build(), 5000L);
        Map<?, ?> pending = CodesChannelHolder.pendingCodes.pending;
        assertEquals("482913", pending.get("code"));
        assertEquals(2000L, pending.get("time"));

        post("org.telegram.messenger", notification("Alice", "Your code is 7391"), 6000L);
        assertEquals("482913", CodesChannelHolder.pendingCodes.pending.get("code"));
        post("org.telegram.messenger", notification("Telegram", "Login code: 73915"), 7000L);
        assertEquals("73915", CodesChannelHolder.pendingCodes.pending.get("code"));
    }
}
