package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.util.Log;

import com.cylenia.pearlpass.PearlPassCodeListener;

/**
 * The code listener's companion functions: notification access, the relay gate, and the rebind
 * request.
 */
public final class CodeListenerAccess {
    private CodeListenerAccess() {
    }

    /** Whether the user has granted notification access to PearlPassCodeListener. */
    public static Boolean isGranted(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        return manager != null
            && manager.isNotificationListenerAccessGranted(new ComponentName(context, PearlPassCodeListener.class));
    }

    /** Whether a headless relay may be started: only while the listener holds its access. */
    public static boolean mayStartRelay(Context context) {
        return isGranted(context);
    }

    /** Asks the system to bind the listener again; without access there is nothing to bind. */
    public static void requestRebind(Context context) {
        if (!isGranted(context)) {
            return;
        }
        try {
            NotificationListenerService.requestRebind(new ComponentName(context, PearlPassCodeListener.class));
        } catch (RuntimeException e) {
            Log.w("PearlPassCodeListener", "rebind request failed: " + e.getClass().getSimpleName());
        }
    }
}
