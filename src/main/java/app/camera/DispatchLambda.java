/*
 * Packs several one-argument callbacks into one Function1, choosing the branch by kind and using
 * up to three captured objects. Kind 0 looks at a still-capture outcome and relaunches the request
 * on the control's coroutine scope only for an ImageCaptureException with code 3. Kind 1 finishes
 * an authentication: it clears the in-progress flag, zeroes the secret bytes and replies with the
 * result's wire name. Kind 2 posts an outcome map to the channel host's handler. Kind 3 registers
 * a CameraX instance with a registry. Any other kind forwards a Deferred's outcome into a
 * Completer.
 */
package app.camera;

import android.content.Context;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CancellationException;
import androidx.camera.camera2.pipe.integration.impl.StillCaptureRequestControl;

import biometric.AuthResult;
import auth.AuthState;
import kotlin.jvm.functions.Function1;
import app.channel2.MethodResultWrapper;
import jobs.Completer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import jobs.Deferred;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import plugin.ChannelHost;
import registry.CallbackRegistry;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.ContextUtil;

public final class DispatchLambda implements Function1 {
    /**
     * Selects the branch in invoke. The typed constructors set 0 and 4, and the general
     * constructor accepts any value.
     */
    public final int kind;

    /**
     * What first, second and third hold depends on kind. invoke casts them, so a type mismatch
     * only shows up as a ClassCastException when the callback runs.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public DispatchLambda(
            Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The session options are accepted but not kept; only the control and the request reach the
     * kind 0 branch.
     */
    public DispatchLambda(StillCaptureRequestControl first, Deferred second, SessionOptions ignored, StillCaptureRequestControl.CaptureRequest third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The parameter order differs from the field order: the Deferred is passed first but stored in
     * second, and the Completer is stored in first.
     */
    public DispatchLambda(
            Deferred second, Completer first, MultiFunction third) {
        this.kind = 4;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0: {
                StillCaptureRequestControl owner = (StillCaptureRequestControl) first;
                StillCaptureRequestControl.CaptureRequest request = (StillCaptureRequestControl.CaptureRequest) third;
                Throwable e = (Throwable) object;
                // Only a session failure with code 3 is handled here.
                if (!(e instanceof ImageCaptureException) || ((ImageCaptureException) e).code != 3) {
                    // Any other outcome, a normal completion (null) included, needs no retry.
                    return Unit.INSTANCE;
                }
                // launch returns as soon as the coroutine is started, so invoke does not wait for
                // the retry to finish.
                BuildersKt.launch(owner.threads.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionTask(owner, request, null, null));
                return Unit.INSTANCE;
            }
            case 1: {
                AuthState state = (AuthState) first;
                byte[] secret = (byte[]) second;
                MethodResultWrapper wrapper = (MethodResultWrapper) third;
                AuthResult result = (AuthResult) object;
                Intrinsics.checkNotNullParameter(result, "r");
                // The flag is cleared and the secret wiped before the reply is sent, whatever
                // result arrived.
                state.inProgress = false;
                // Overwrites every byte of the caller's array in place, so the secret cannot be
                // read after this point.
                Arrays.fill(secret, 0, secret.length, (byte) 0);
                String value = result.wireName();
                // The reply is a one-entry map under the key result.
                wrapper.success(MapsKt.mapOf(new Pair("result", value)));
                return Unit.INSTANCE;
            }
            case 2: {
                ChannelHost holder = (ChannelHost) first;
                Ref.BooleanRef flag = (Ref.BooleanRef) second;
                MethodResultWrapper wrapper = (MethodResultWrapper) third;
                Map map = (Map)object;
                Intrinsics.checkNotNullParameter(map, "m");
                // The map is not handled on the calling thread; it is posted to the host's handler
                // together with the flag and the reply wrapper.
                holder.handler.post(new AuthOutcome(flag, wrapper, map, 14));
                return Unit.INSTANCE;
            }
            case 3: {
                CallbackRegistry registry = (CallbackRegistry) first;
                CameraX session = (CameraX) second;
                Context context = (Context) third;
                Void result = (Void) object;
                registry.register(session, ContextUtil.from(context));
                // Returns the incoming value unchanged after registering.
                return result;
            }
            default: {
                Deferred pending = (Deferred) second;
                Completer completer = (Completer) first;
                MultiFunction function = (MultiFunction) third;
                Throwable e = (Throwable) object;
                Unit result = Unit.INSTANCE;
                // A null throwable means the Deferred finished normally. Its completed value then
                // goes to the function before the completer completes with Unit.
                if (e != null) {
                    // Cancellation is passed on as a cancel with the same exception rather than as
                    // a failure.
                    if (e instanceof CancellationException) {
                        completer.cancel((CancellationException) e);
                    } else {
                        completer.fail(e);
                    }
                } else {
                    function.invoke(pending.getCompleted());
                    completer.complete(result);
                }

                return result;
            }
        }
    }
}
