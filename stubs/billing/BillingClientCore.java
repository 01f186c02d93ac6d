// Stand-in for Play Billing's BillingClient (the state its connection set-up reads and writes). No Play Store
// runs here: the service stays null, so a connection finishes disconnected, unless a test sets service itself.
package billing;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.A1_2;
import com.google.android.gms.internal.play_billing.c_2;
import com.google.android.gms.internal.play_billing.g1_2;
import com.google.android.gms.internal.play_billing.i1_2;

public class BillingClientCore {
    /** The billing event log; the stand-in sends no logs. */
    public static class EventLogger {
        public void logResult(A1_2 result) {
        }
    }

    public final Object lock = new Object();
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    public String versionTag;
    public String sessionTag;
    public Bundle extraParams;
    public c_2 service;
    public Context context;
    public boolean supportsSubscriptions;
    public boolean supportsSubscriptionUpdates;
    public int inAppApiLevel;
    public final EventLogger eventLogger = new EventLogger();

    public void setConnectionState(int state) {
        synchronized (this.lock) {
            this.connectionState = state;
        }
    }

    /** Logs a failed call; the stand-in sends no logs. */
    public void logFailure(BillingOutcome outcome, i1_2 reason) {
    }

    /** Logs a connection event; the stand-in sends no logs. */
    public void logConnectionEvent(g1_2 event) {
    }

    /** Derives the in-app features from the API level; the stand-in has none, so every feature stays unavailable. */
    public static void applyInAppLevel(BillingClientCore client, int inAppApiLevel) {
    }

    /** After the probes: connected (2) when the last in-app probe answered 0, else disconnected (0) with no service. */
    public static void applyResponseCode(BillingClientCore client, int responseCode) {
        if (responseCode == 0) {
            client.setConnectionState(2);
        } else {
            client.setConnectionState(0);
            client.service = null;
        }
    }
}
