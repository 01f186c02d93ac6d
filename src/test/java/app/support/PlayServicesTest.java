/*
 * Tests several Play services helpers. A pending-result handler dispatches messages by their what
 * code. Request keys compare three fields. StreamHelper kinds 0, 19 and 20 choose a module version
 * by different policies. StreamHelper kind 0 sends the AppSet ID request over a binder. For that
 * request, AppSetService stands in for the remote side: it reads and checks the transaction, keeps
 * the callback binder, and can answer with an exception. On the returned selection, -1 means the
 * local module, 1 the remote one and 0 neither.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.util.Pair;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Api.ApiOptions;
import app.appset.AppSetCallback;
import app.appset.AppSetServiceClient;
import app.appset.AppSetServiceProxy;
import app.common.Holder;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Play services plumbing: pending-result messages, API keys, module selection, the AppSet ID call. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    /** The AppSet service's side of the binder: it reads the request and answers or fails. */
    static final class AppSetService extends Binder {
        /**
         * Code and callback are recorded from the last transaction so tests can inspect what the
         * client sent.
         */
        int code;
        IBinder callback;
        /**
         * When set, the next transaction writes this exception into the reply, and the client
         * rethrows it on reading.
         */
        RuntimeException failure;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // Checks the interface token the client wrote first; a mismatch fails the transaction.
            data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
            // The first int must be 1; the next two ints are read only to reach the callback
            // binder behind them.
            assertEquals(1, data.readInt());
            data.readInt();
            data.readInt();
            callback = data.readStrongBinder();
            if (failure != null) {
                reply.writeException(failure);
            } else {
                reply.writeNoException();
            }
            // Returning true marks the transaction as handled.
            return true;
        }
    }

    /**
     * Builds a selection with the given policy kind: the local version comes from readVersion and
     * the remote one from queryVersion. The result is formatted as "local/remote/selection".
     */
    private static String select(int kind, int local, int remote) {
        SelectionResult choice = new StreamHelper(kind).selectModule(null, "module", new IVersions() {
            @Override
            public int queryVersion(Context context, String name, boolean updateCache) {
                return remote;
            }

            @Override
            public int readVersion(Context context, String name) {
                return local;
            }
        });
        return choice.localVersion + "/" + choice.remoteVersion + "/" + choice.selection;
    }

    @Test
    public void pendingResultHandlerDeliversTimesOutAndLogsUnknownMessages() {
        PendingResultHandler handler = new PendingResultHandler(Looper.getMainLooper(), 0);
        Result result = new Result() {
        };
        List<Result> delivered = new ArrayList<>();
        // Message 1 carries a callback and result pair, and the handler passes the result to the
        // callback.
        handler.sendMessage(handler.obtainMessage(1, new Pair<ResultCallback, Result>(delivered::add, result)));
        BasePendingResult pending = new BasePendingResult();
        // Message 2 carries a pending result, and the handler fails it with a timeout status.
        handler.sendMessage(handler.obtainMessage(2, pending));
        // An unknown code, 7, is only logged.
        handler.sendMessage(handler.obtainMessage(7));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(result), delivered);
        assertSame(Status.RESULT_TIMEOUT, pending.failure);
        assertEquals("Don't know how to handle message: 7", ShadowLog.getLogsForTag("BasePendingResult").get(0).msg);
    }

    @Test
    public void requestKeysMatchOnAllThreeFields() {
        // Two Holders built from the same arguments are not equal, so a key's API is matched by
        // the holder object itself.
        Holder api = new Holder(0, false);
        ApiOptions options = new ApiOptions() {
        };
        RequestKey key = new RequestKey(api, options, "tag");
        assertEquals(key, new RequestKey(api, options, "tag"));
        assertEquals(key.hashCode(), new RequestKey(api, options, "tag").hashCode());
        assertNotEquals(key, new RequestKey(api, options, "other"));
        // A null options field still takes part in the comparison and makes the key differ.
        assertNotEquals(key, new RequestKey(api, null, "tag"));
        assertNotEquals(key, new RequestKey(new Holder(0, false), options, "tag"));
    }

    @Test
    public void modulePoliciesPreferRemoteLocalOrTheNewest() {
        // Kind 19 takes a remote version of 4 over a local 2, and reports the local version as 0
        // in that case.
        assertEquals("0/4/1", select(19, 2, 4));
        // With remote at 0, kind 19 falls back to the local 2.
        assertEquals("2/0/-1", select(19, 2, 0));
        // Kind 20 prefers local: with local at 2 it takes local and reports remote as 0, even
        // though 4 was offered.
        assertEquals("2/0/-1", select(20, 2, 4));
        // With no local version, kind 20 takes the remote one.
        assertEquals("0/4/1", select(20, 0, 4));
        // Kind 0 takes the newer version, so remote 4 wins over local 2.
        assertEquals("2/4/1", select(0, 2, 4));
        // On a tie, kind 0 takes the local version; when both are 0 it selects neither.
        assertEquals("3/3/-1", select(0, 3, 3));
        assertEquals("0/0/0", select(0, 0, 0));
    }

    @Test
    public void appSetIdRequestSendsTransactionOneWithACallbackForTheTask() {
        AppSetService service = new AppSetService();
        AppSetServiceClient client = new AppSetServiceClient(new AppSetServiceProxy(service));
        TaskCompletionSource task = new TaskCompletionSource();
        // The accept call makes a transaction with code 1 to the binder. The callback it passes is
        // an AppSetCallback wrapping this task's source, which the service sees as the same object
        // because the binder is in-process.
        new StreamHelper(0).accept(client, task);
        assertEquals(1, service.code);
        assertSame(task, ((AppSetCallback) service.callback).taskSource);

        service.failure = new SecurityException("denied");
        // A failure written by the service surfaces from accept itself as the same exception type,
        // with its message kept.
        assertTrue(assertThrows(SecurityException.class, () -> new StreamHelper(0).accept(client, new TaskCompletionSource())).getMessage().contains("denied"));
    }
}
