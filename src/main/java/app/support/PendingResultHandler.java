/*
 * Dispatches pending-result work on the thread of the looper it is built with: a message either
 * carries a callback and its result, which is invoked here, or a pending result whose wait has
 * expired, which is failed with a timeout status.
 */
package app.support;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.ads.Au;

/**
 * Handler for messages posted by pending results.
 */
public final class PendingResultHandler extends Au {
    @Override
    public final void handleMessage(Message message) {
        // What 1 hands the result to its callback, what 2 delivers Status.RESULT_TIMEOUT to the result, and
        // any other code is only logged.
        switch (message.what) {
            case 1:
                // Code 1 needs obj to be a Pair with the callback first and its result second; any
                // other shape fails these casts with ClassCastException.
                Pair pair = (Pair)message.obj;
                ResultCallback callback = (ResultCallback)pair.first;
                Result result = (Result)pair.second;
                try {
                    callback.onResult(result);
                    return;
                }
                catch (RuntimeException runtimeException) {
                    // The result is handed to BasePendingResult.h before the callback's exception
                    // is rethrown, so the original exception still ends the message.
                    BasePendingResult.h(result);
                    throw runtimeException;
                }
            case 2: {
                ((BasePendingResult)message.obj).forceFailureUnlessReady(Status.RESULT_TIMEOUT);
                return;
            }
        }
        Log.wtf("BasePendingResult", "Don't know how to handle message: " + message.what, new Exception());
    }

    public PendingResultHandler(final Looper looper, final int kind) {
        super(looper, kind);
    }

}
