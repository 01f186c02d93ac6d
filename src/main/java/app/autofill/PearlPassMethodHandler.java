/*
 * Answers calls on the codes method channel: each known method name has one branch that replies
 * once through result, and unknown or null names get notImplemented. Pending phone codes are read,
 * expired or cleared in CodesChannelHolder.pendingCodes while holding its lock. Settings screens
 * open through CodesChannelHolder.launchSettings, using fallback intents. A backgroundIdle call on
 * a headless handler reschedules or stops the BgRelay engine. context and headless are fixed when
 * the handler is built.
 */
package app.autofill;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;
import com.google.android.gms.internal.mlkit_vision_face_bundled.CodeListenerAccess;
import com.cylenia.pearlpass.PearlPassCodeListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import tasks.RelayTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PearlPassMethodHandler implements MethodCallHandler {
    public final boolean headless;
    public final Context context;

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        Object arguments;
        Map argumentsMap;
        Intrinsics.checkNotNullParameter(call, "call");

        // A null method name falls through to notImplemented at the end.
        String method = call.method;
        if (method != null) {
            switch (method) {
                case "takePendingPhoneCode": {
                    Map pendingCode = null;
                    SequencedState state = CodesChannelHolder.pendingCodes;
                    // The expiry check and the clearing happen under the lock, so they cannot
                    // interleave with ackPhoneCode clearing the same state.
                    synchronized (state.lock) {
                        Map pending = state.pending;
                        if (pending != null) {
                            // A pending code is handed out for five minutes after it was stored.
                            if (((Number) state.clock.invoke()).longValue() - state.createdMs >= 300000L) {
                                // Dropped here, so later calls also get null. A code stored at
                                // 1000 ms and requested at 301000 ms has age 300000, which is at
                                // least 300000, so it has expired.
                                state.pending = null;
                            } else {
                                // Handed out without being cleared; in this handler only
                                // ackPhoneCode or expiry removes it.
                                pendingCode = pending;
                            }
                        }
                    }
                    // Sends null when no code is pending or the pending one has expired.
                    result.success(pendingCode);
                    return;
                }
                case "isMiui": {
                    // Whether the device is a Xiaomi, Redmi or Poco build.
                    String manufacturer = Build.MANUFACTURER + ' ' + Build.BRAND;
                    // Locale.ROOT keeps the lower-casing the same whatever the device language.
                    String lower = manufacturer.toLowerCase(Locale.ROOT);

                    // Matches these words anywhere in the combined manufacturer and brand string.
                    boolean isMiui = StringsKt.contains(lower, "xiaomi", false) || StringsKt.contains(lower, "redmi", false) || StringsKt.contains(lower, "poco", false);
                    result.success(isMiui);

                    return;
                }
                case "openAutostartSettings": {
                    // Tries the auto-start management screen first, then this app's details page;
                    // launchSettings stops at the first one that starts.
                    List candidates = CollectionsKt.listOf(new Intent[]{new Intent().setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")), new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.context.getPackageName()))});

                    Boolean opened = CodesChannelHolder.launchSettings(this.context, "openAutostartSettings", candidates);
                    result.success(opened);

                    return;
                }
                case "openNotificationAccessSettings": {
                    List<Intent> candidates = new ArrayList<>();
                    // Asks the detail screen to open directly on this app's listener, named by its
                    // flattened component; the general listener list added next is the fallback.
                    Intent detailIntent = new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS").putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", new ComponentName(this.context, PearlPassCodeListener.class).flattenToString());

                    candidates.add(detailIntent);

                    candidates.add(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));

                    boolean opened = CodesChannelHolder.launchSettings(this.context, "openNotificationAccessSettings", candidates);

                    result.success(opened);

                    return;
                }
                case "isNotificationAccessGranted": {
                    result.success(CodeListenerAccess.isGranted(this.context));

                    return;
                }
                case "requestRebind": {
                    // Replies true whether or not the rebind took effect.
                    CodeListenerAccess.requestRebind(this.context);

                    result.success(true);

                    return;
                }
                case "ackPhoneCode": {
                    arguments = call.arguments;

                    Number number;
                    // A missing or non-numeric argument skips the clear but still replies true.
                    if (arguments instanceof Number) {
                        number = (Number) arguments;
                    } else {
                        number = null;
                    }
                    if (number != null) {
                        // The Flutter standard codec delivers a Dart int as Integer or Long, and
                        // longValue() handles both.
                        long usedMs = number.longValue();

                        SequencedState state = CodesChannelHolder.pendingCodes;

                        Object lock = state.lock;
                        synchronized (lock) {
                            Object pending = state.pending;
                            if (pending != null) {
                                long timeMs = state.codeTimeMs;
                                // Clears only when the acknowledged time equals codeTimeMs, so a
                                // late ack for an older code leaves a newer pending code in place.
                                if (timeMs == usedMs) {
                                    state.pending = null;
                                }
                            }
                        }
                    }
                    // Replies true even when nothing was cleared.
                    result.success(true);

                    return;
                }
                case "backgroundIdle": {
                    arguments = call.arguments;
                    // Arguments that are not a map are treated as cannot_relay false.
                    argumentsMap = arguments instanceof Map ? (Map) arguments : null;

                    boolean cannotRelay = false;
                    if (argumentsMap != null) {
                        // Only an explicit Boolean true counts; a missing key or any other value
                        // means false.
                        cannotRelay = Intrinsics.areEqual(argumentsMap.get("cannot_relay"), Boolean.TRUE);
                    }
                    // A non-headless handler, or an inactive relay, just replies true and changes
                    // nothing.
                    if (this.headless && BgRelay.isRelayActive()) {
                        if (cannotRelay) {
                            // Sets the deadline 300000 ms ahead on the elapsed-realtime clock
                            // before stopping the engine.
                            BgRelay.deadline = SystemClock.elapsedRealtime() + 300000L;

                            BgRelay.stopRelay("account not usable headless");
                        } else {
                            // Replaces any pending stop with one due in 45000 ms, shorter than the
                            // 90000 ms that BgRelay.scheduleStop uses.
                            Handler handler = BgRelay.getHandler();
                            RelayTask idleStopTask = BgRelay.idleStopTask;
                            handler.removeCallbacks(idleStopTask);
                            BgRelay.getHandler().postDelayed(idleStopTask, 45000L);
                        }
                    }
                    result.success(true);

                    return;
                }
                default:
                    break;
            }
        }

        // Reached by unknown method names and by a null name.
        result.notImplemented();
    }

    public PearlPassMethodHandler(Context context, boolean headless) {
        this.headless = headless;
        this.context = context;
    }

}
