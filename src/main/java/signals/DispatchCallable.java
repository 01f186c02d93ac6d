/*
 * Runs one of several unrelated jobs, chosen by an integer kind fixed at construction, so that a
 * single Callable type can carry any of them to an executor. The payload is cast to the type its
 * kind expects: a JS interface whose view signals are returned, a billing connection whose service
 * is probed for supported API levels, a plain Runnable, an async task body, three sources resolved
 * through the shared ValueRegistry, a client factory, or a Uri. The billing, Runnable and task
 * branches return null and report through their payload instead.
 */
package signals;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.M5;
import com.google.android.gms.internal.ads.Z4_2;
import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.play_billing.A1_2;
import com.google.android.gms.internal.play_billing.C1_2;
import com.google.android.gms.internal.play_billing.D1_2;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.c_2;
import com.google.android.gms.internal.play_billing.g1_2;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.j1_2;
import com.google.android.gms.internal.play_billing.r0_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import adinternal.ClientFactory;
import adutil.AdUtilities;
import androidx.loader.content.ModernAsyncTask;
import billing.BillingClientCore;
import billing.BillingConnection;
import billing.BillingErrors;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import androidx.core.os.OperationCanceledException;
import lookup.ValueRegistry;
import options.ClientOptions;
import primary.PrimarySource;
import secondary.SecondarySource;
import tertiary.TertiarySource;

public final class DispatchCallable implements Callable {
    /**
     * Picks the branch in call(); values 0 to 7 have their own case, and any other value,
     * negatives included, falls to the Uri parse.
     */
    public final int kind;
    /**
     * Must have the type its kind expects, or call() fails with a ClassCastException at the cast.
     */
    public final Object payload;

    public DispatchCallable(Object callable, int kind) {
        this.kind = kind;
        this.payload = callable;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ((SignalsJsInterface) this.payload).getViewSignals();
            case 1: {
                BillingConnection connection = (BillingConnection) this.payload;
                BillingClientCore client = connection.client;
                // The state is read under the client's lock, the same lock that guards service
                // below. State 3 ends the call at once, and connecting stays true only for state
                // 1; it later picks which success record is logged and is passed to reportFailure.
                Object object = client.lock;
                boolean connecting = true;
                synchronized (object) {
                    if (client.connectionState == 3) {
                        return null;
                    }
                    if (client.connectionState != 1) {
                        connecting = false;
                    }
                }
                Bundle bundle = null;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                    u_2.b(bundle, client.versionTag, client.sessionTag, client.extraParams);
                }
                i1_2 reason = i1_2.REASON_UNSPECIFIED;
                c_2 service;
                synchronized (client.lock) {
                    service = client.service;
                }
                // A null service resets the client to state 0, logs a reset-to-null failure and
                // finishes the connection as disconnected without probing.
                if (service == null) {
                    BillingClientCore current = connection.client;
                    current.setConnectionState(0);
                    BillingOutcome disconnected = BillingOutcomes.serviceDisconnected;
                    current.logFailure(disconnected, i1_2.SERVICE_RESET_TO_NULL);
                    connection.finish(disconnected);
                    return null;
                }
                BillingClientCore current = connection.client;
                String packageName = current.context.getPackageName();
                // responseCode starts non-zero, and the in-app loop always probes at least once,
                // so after the try it holds the in-app service's last answer; that answer alone
                // picks billing unavailable or ok below.
                int responseCode = 3;
                int subsLevel = 25;
                try {
                    // Probe downwards for the highest subscriptions API level the service accepts.
                    while (true) {
                        // Example: if the service first accepts level 9, the probes run 25, 24 and
                        // so on down to 9, then stop, so both subscription flags become true; if
                        // nothing from 25 down to 3 returns 0, subsLevel is forced to 0 and both
                        // flags are false.
                        if (subsLevel < 3) {
                            subsLevel = 0;
                            break;
                        }
                        if (bundle == null) {
                            // The request parcel is written as level, package name, then product
                            // type, the order the remote side reads it, and the reply is recycled
                            // once its int is read.
                            M5 binder = (a_2) service;
                            Parcel data = binder.v3();
                            data.writeInt(subsLevel);
                            data.writeString(packageName);
                            data.writeString("subs");
                            Parcel reply = binder.w3(1, data);
                            responseCode = reply.readInt();
                            reply.recycle();
                        } else {
                            responseCode = ((a_2) service).y3(subsLevel, packageName, "subs", bundle);
                        }
                        if (responseCode == 0) {
                            u_2.g("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                            break;
                        }
                        subsLevel--;
                    }
                    // Level 5 or higher enables subscription updates and 3 or higher enables
                    // subscriptions; failing here only sets reason and does not stop the in-app
                    // probe.
                    current.supportsSubscriptionUpdates = subsLevel >= 5;
                    current.supportsSubscriptions = subsLevel >= 3;
                    if (subsLevel < 3) {
                        reason = i1_2.SUBSCRIPTIONS_NOT_SUPPORTED;
                        u_2.g("BillingClient", "In-app billing API does not support subscription on this device.");
                    }
                    // Same probe for one-time products.
                    for (int inAppLevel = 25; inAppLevel >= 3; inAppLevel--) {
                        if (bundle == null) {
                            M5 binder = (a_2) service;
                            Parcel data = binder.v3();
                            data.writeInt(inAppLevel);
                            data.writeString(packageName);
                            data.writeString("inapp");
                            Parcel reply = binder.w3(1, data);
                            responseCode = reply.readInt();
                            reply.recycle();
                        } else {
                            responseCode = ((a_2) service).y3(inAppLevel, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            current.inAppApiLevel = inAppLevel;
                            u_2.g("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                            break;
                        }
                    }
                    BillingClientCore.applyInAppLevel(current, current.inAppApiLevel);
                    if (current.inAppApiLevel < 3) {
                        reason = i1_2.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                        u_2.h("BillingClient", "In-app billing API version 3 is not supported on this device.");
                    }
                    BillingClientCore.applyResponseCode(current, responseCode);
                } catch (Exception e) {
                    u_2.i("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    boolean deadObject = e instanceof DeadObjectException;
                    i1_2 failureReason;
                    if (deadObject) {
                        failureReason = i1_2.IS_BILLING_SUPPORTED_DEAD_OBJECT_EXCEPTION;
                    } else if (e instanceof RemoteException) {
                        failureReason = i1_2.IS_BILLING_SUPPORTED_REMOTE_EXCEPTION;
                    } else if (e instanceof SecurityException) {
                        failureReason = i1_2.IS_BILLING_SUPPORTED_SECURITY_EXCEPTION;
                    } else {
                        failureReason = i1_2.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION;
                    }
                    String details = failureReason.equals(i1_2.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION)
                            ? BillingErrors.describe(e) : null;
                    connection.client.setConnectionState(0);
                    connection.reportFailure(deadObject ? BillingOutcomes.serviceDisconnected : BillingOutcomes.serviceError,
                            failureReason, details, connecting);
                    connection.finish(deadObject ? BillingOutcomes.serviceDisconnected : BillingOutcomes.serviceError);
                    return null;
                }
                // A non-zero final answer reports billing unavailable with whichever reason was
                // set last above.
                if (responseCode != 0) {
                    BillingOutcome unavailable = BillingOutcomes.billingUnavailable;
                    connection.reportFailure(unavailable, reason, null, connecting);
                    connection.finish(unavailable);
                } else {
                    // Logging has its own catch, so a logging failure is only printed and
                    // finish(ok) is still reached.
                    try {
                        Long elapsed = connection.measureConnectionTime(connecting);
                        // When connecting, a connection event carrying the elapsed time is logged;
                        // otherwise a result record with code 0 and the elapsed time goes to the
                        // event logger. A null elapsed time leaves the time unset in either
                        // record.
                        if (connecting) {
                            r0_2 event = g1_2.t();
                            event.c();
                            g1_2.s((g1_2) event.Y, 6);
                            C1_2 timing = D1_2.r();
                            timing.d(false);
                            timing.e();
                            if (elapsed != null) {
                                long longValue = elapsed;
                                timing.c();
                                D1_2.p((D1_2) timing.Y, longValue);
                            }
                            BillingClientCore logClient = connection.client;
                            event.c();
                            g1_2.r((g1_2) event.Y, (D1_2) timing.a());
                            logClient.logConnectionEvent((g1_2) event.a());
                        } else {
                            r0_2 result = A1_2.p();
                            r0_2 code = j1_2.s();
                            code.c();
                            j1_2.r((j1_2) code.Y, 0);
                            result.c();
                            A1_2.n((A1_2) result.Y, (j1_2) code.a());
                            if (elapsed != null) {
                                long longValue = elapsed;
                                result.c();
                                A1_2.o((A1_2) result.Y, longValue);
                            }
                            connection.client.eventLogger.logResult((A1_2) result.a());
                        }
                    } catch (Throwable e) {
                        u_2.i("BillingClient", "Unable to log.", e);
                    }
                    connection.finish(BillingOutcomes.ok);
                }
                return null;
            }
            case 2:
                ((Runnable) this.payload).run();
                return null;
            case 3: {
                ModernAsyncTask task = (ModernAsyncTask) this.payload;
                AtomicBoolean cancelled = task.cancelled;
                // The task is marked invoked before its work runs at priority 10, the platform's
                // background thread priority.
                task.taskInvoked.set(true);
                try {
                    android.os.Process.setThreadPriority(10);
                    try {
                        task.worker.doWork();
                    } catch (OperationCanceledException e) {
                        if (!cancelled.get()) {
                            throw e;
                        }
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable e) {
                    cancelled.set(true);
                    throw e;
                } finally {
                    task.postResult(null);
                }
                return null;
            }
            case 4:
                // Kinds 4, 5 and 6 differ only in the source type whose key is looked up in the
                // shared registry.
                return ValueRegistry.instance.resolve(((PrimarySource) this.payload).key);
            case 5:
                return ValueRegistry.instance.resolve(((SecondarySource) this.payload).key);
            case 6:
                return ValueRegistry.instance.resolve(((TertiarySource) this.payload).key);
            case 7: {
                ClientFactory factory = (ClientFactory) this.payload;
                String name = factory.info.text;
                Context context = factory.context;
                // The options take the factory's text as name, enabled false and settings from
                // m4_2.x(); the client built from them for the factory's context is then wrapped.
                ClientOptions options = new ClientOptions();
                options.name = name;
                options.enabled = false;
                options.settings = m4_2.x();
                return new b5_2(Z4_2.v(context, options));
            }
            default: {
                return AdUtilities.parseUri((Uri) this.payload);
            }
        }
    }
}
