// Stand-in for Play Core's AppUpdateManager: starts the update flow through the pending intent the store gave for that update type. No store runs here.
package appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class AppUpdateManager {
    /** Starts the flow for result; false when the info holds no intent for the type. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, UpdateOptions options, int requestCode)
            throws IntentSender.SendIntentException {
        Object intent = info.pendingIntentFor(options);
        if (!(intent instanceof PendingIntent)) {
            return false;
        }
        activity.startIntentSenderForResult(((PendingIntent) intent).getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
