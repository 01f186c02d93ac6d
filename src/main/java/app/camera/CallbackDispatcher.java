/*
 * Packs twelve small callbacks behind one Function1, so any of them can be passed where a
 * one-argument function is expected. The invoke method casts first, second and its argument to the
 * types the chosen mode expects, then runs that branch. Most branches react to a finished job
 * through a nullable Throwable, where null means success, and update observers, a completer, a
 * handler queue or a registry. The other branches answer a JavaScript prompt, merge a camera
 * use-case config, rank a vault entry against an origin and domains, filter OTP digit ranges, or
 * handle in-app update info. A mode paired with the wrong objects fails with ClassCastException at
 * its first cast.
 */
package app.camera;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;
import android.webkit.JsPromptResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import appupdate.AppUpdateInfo;
import appupdate.UpdateOptions;
import app.autofill.AppTrust;
import app.autofill.OtpExtractor;
import app.autofill.UrlHosts;
import app.channel2.MethodResultWrapper;
import app.camera2.LifecycleOwnerHolder;
import kotlin.jvm.functions.Function1;
import futures.Completer;
import prompt.PromptHandler;
import prompt.PromptOutcome;
import updater.UpdateController;
import androidx.camera.core.UseCase;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Callback whose behaviour is picked by {@link #mode}; {@link #first} and
 * {@link #second} hold the values it was created with.
 */
public final class CallbackDispatcher implements Function1 {
    /**
     * Its type depends on mode, for example a subscriber list in mode 0, a tracker in mode 1 or a
     * prompt handler in mode 2.
     */
    public final Object first;
    /**
     * Second captured value, cast per mode just like first.
     */
    public final Object second;
    public final int mode;

    /**
     * No type check happens here; a wrong pairing of mode and values only shows up when invoke
     * runs.
     */
    public CallbackDispatcher(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes its arguments in a different order from the other constructor: the target list is
     * stored in first and the origin in second.
     */
    public CallbackDispatcher(Serializable origin, List targets, int mode) {
        this.mode = mode;
        this.second = origin;
        this.first = targets;
    }

    /**
     * Return types vary by mode: Unit for most, null for mode 2, the merged config for mode 3, an
     * Integer 0 to 2 for mode 4 and a Boolean for mode 5, so callers must know which mode they
     * built.
     */
    @Override
    public Object invoke(Object arg) {
        switch (mode) {
            // Observers are notified outside the lock; only the removal from the shared
            // subscription set is guarded by registry.lock.
            case 0: { // completes the waiting subscribers and drops them from the registry
                List subscribers = (List) first;
                SubscriptionRegistry registry = (SubscriptionRegistry) second;
                Throwable error = (Throwable) arg;
                // A null error means success, and every subscriber gets Unit.INSTANCE;
                // otherwise every subscriber gets the same error.
                if (error != null) {
                    for (Object o : (Iterable) subscribers) {
                        ((jobs.Observer) o).onError(error);
                    }
                } else {
                    for (Object ignored : (Iterable) subscribers) {
                        ((jobs.Observer) ignored).onNext(Unit.INSTANCE);
                    }
                }
                // Removing under the same lock that writers of subscriptions use keeps concurrent
                // additions and removals from corrupting the set.
                synchronized (registry.lock) {
                    registry.subscriptions.removeAll((Collection) subscribers);
                }
                return Unit.INSTANCE;
            }
            // The outcome argument is ignored, so success, failure and cancellation all remove the
            // job the same way.
            case 1: { // forgets the finished job
                JobTracker tracker = (JobTracker) first;
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) second;
                Throwable err = (Throwable) arg;
                synchronized (tracker.lock) {
                    tracker.activeJobs.remove(job);
                }
                return Unit.INSTANCE;
            }
            case 2: { // answers a JavaScript prompt
                PromptHandler handler = (PromptHandler) first;
                JsPromptResult result = (JsPromptResult) second;
                PromptOutcome outcome = (PromptOutcome) arg;
                // On failure the JsPromptResult is neither confirmed nor cancelled; only the error
                // is reported to the host.
                if (outcome.failed) {
                    handler.bridge.host.reportError(Objects.requireNonNull(outcome.error));
                    return null;
                }
                String value = (String) outcome.value;
                // A null value counts as dismissal and cancels the prompt, while any string,
                // including an empty one, confirms it.
                if (value != null) {
                    result.confirm(value);
                } else {
                    result.cancel();
                }
                return null;
            }
            // Each use case must already have a config pair in the map; a missing entry throws
            // IllegalArgumentException instead of merging with defaults.
            case 3: { // mergeConfig
                HashMap configurations = (HashMap) first;
                LifecycleOwnerHolder scope = (LifecycleOwnerHolder) second;
                UseCase useCase = (UseCase) arg;
                Intrinsics.checkNotNullParameter(useCase, "it");
                Object pair = configurations.get(useCase);
                if (pair == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                androidx.camera.core.internal.CameraUseCaseAdapter.ConfigPair configPair = (androidx.camera.core.internal.CameraUseCaseAdapter.ConfigPair) pair;
                // The pair's first and second configs are merged with the holder passed as the
                // first argument.
                Object merged = useCase.merge(scope, configPair.first, configPair.second);
                Intrinsics.checkNotNullExpressionValue(merged, "mergeConfigs(...)");
                return merged;
            }
            // The package-name check runs before any host check, so an entry listing both a
            // matching app and a matching domain ranks 0; it is skipped when origin is null.
            case 4: { // 0: an app matches the origin, 1: a url host matches a target domain, 2: no match
                String origin = (String) second;
                List target = (List) first;
                app.autofill.VaultEntry vault = (app.autofill.VaultEntry) arg;
                Intrinsics.checkNotNullParameter(vault, "it");
                List urls = vault.urls;
                if (origin != null && (!(urls instanceof Collection) || !urls.isEmpty())) {
                    for (Object e : (Iterable) urls) {
                        // Entries that do not parse as app URIs give a null package, which never
                        // equals a non-null origin.
                        Pair parsed = AppTrust.parseAndroidAppUri((String) e);
                        String pkg = parsed != null ? (String) parsed.getFirst() : null;
                        if (Intrinsics.areEqual(pkg, origin)) {
                            return 0;
                        }
                    }
                }
                // An entry with no urls ranks 2 without the host loop running.
                if (urls instanceof Collection && urls.isEmpty()) {
                    return 2;
                }
                for (Object t : (Iterable) urls) {
                    String lower = ((String) t).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                    // Urls are lowercased before host extraction; urls whose host cannot be
                    // extracted are skipped.
                    String host = UrlHosts.hostFromUrl(lower);
                    if (host == null) {
                        continue;
                    }
                    String normalized = StringsKt.removePrefix(host, "www.");
                    boolean matched = false;
                    // Target domains are compared as given, without lowercasing, so a target with
                    // capitals can miss a lowercased host.
                    if (!(target instanceof Collection) || !target.isEmpty()) {
                        Iterator it = target.iterator();
                        while (it.hasNext()) {
                            String candidate = (String) it.next();
                            Intrinsics.checkNotNullParameter(candidate, "target");
                            // Matches on equality or when either side is a subdomain of the other:
                            // host mail.example.com matches target example.com through the suffix
                            // .example.com, and host example.com matches target login.example.com
                            // the same way, while notexample.com matches neither.
                            if (!normalized.equals(candidate)) {
                                String candidateSuffix = ".".concat(candidate);
                                Intrinsics.checkNotNullParameter(candidateSuffix, "suffix");
                                if (!normalized.endsWith(candidateSuffix)) {
                                    String normalizedSuffix = ".".concat(normalized);
                                    Intrinsics.checkNotNullParameter(normalizedSuffix, "suffix");
                                    if (!candidate.endsWith(normalizedSuffix)) {
                                        continue;
                                    }
                                }
                            }
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        return 1;
                    }
                }
                // Reached when no url's host matches any target, including when the target list is
                // empty.
                return 2;
            }
            // Returns true only when OtpExtractor.isNotInRanges holds for w, no positioned range
            // overlaps w, and at least one positioned range has a gap of at most 20 to w; an empty
            // positioned list always gives false.
            case 5: { // filterByPosition
                ArrayList positionedTokens = (ArrayList) second;
                List unpositionedTokens = (List) first;
                IntRange w = (IntRange) arg;
                Intrinsics.checkNotNullParameter(w, "w");
                if (OtpExtractor.isNotInRanges(unpositionedTokens, w)) {
                    boolean nearPositioned = false;
                    // Overlap with any positioned range rejects w outright, even if another range
                    // is close enough.
                    if (!positionedTokens.isEmpty()) {
                        for (Object element : positionedTokens) {
                            if (OtpExtractor.rangesOverlap((IntRange) element, w)) {
                                nearPositioned = true;
                                break;
                            }
                        }
                        if (nearPositioned) {
                            return false;
                        }
                    }
                    nearPositioned = false;
                    if (!positionedTokens.isEmpty()) {
                        for (Object element : positionedTokens) {
                            // The limit is inclusive: a gap of 20 keeps w and a gap of 21 rejects
                            // it.
                            if (OtpExtractor.gapLength((IntRange) element, w) <= 20) {
                                nearPositioned = true;
                                break;
                            }
                        }
                        if (nearPositioned) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 6: { // restarts an immediate update that is already in progress
                UpdateController controller = (UpdateController) first;
                Activity activity = (Activity) second;
                AppUpdateInfo info = (AppUpdateInfo) arg;
                // Nothing happens unless the availability is 3 and the controller's stored
                // updateType is 1; a null updateType also skips the restart.
                if (info.updateAvailability == 3) {
                    Integer controllerField = controller.updateType;
                    if (controllerField != null && controllerField == 1) {
                        try {
                            if (false) {
                                // the callee may throw this without declaring it
                                throw (IntentSender.SendIntentException) null;
                            }
                            // With no launcher set the call silently does nothing and still
                            // returns Unit.
                            if (controller.launcher != null) {
                                UpdateOptions options = UpdateOptions.of(1);
                                controller.launcher.startUpdateFlowForResult(info, activity, options, UpdateController.REQUEST_CODE);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            // A failed launch is only logged; the caller gets Unit either way.
                            Log.e("in_app_update", "Could not start update flow", e);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: { // checkForUpdate
                UpdateController controller = (UpdateController) first;
                MethodResultWrapper callback = (MethodResultWrapper) second;
                AppUpdateInfo info = (AppUpdateInfo) arg;
                // The info is stored on the controller before reporting, so later calls that read
                // lastInfo see this check's result.
                controller.lastInfo = info;
                Integer updateAvailability = info.updateAvailability;

                // An option is reported as allowed when info returns a pending intent for it, so
                // the boolean reflects availability at this moment only.
                boolean immediateAllowed = info.pendingIntentFor(UpdateOptions.of(1)) != null;
                Iterable immediatePreconditions = info.getPreconditions(UpdateOptions.of(1));
                // The initial capacity is the preconditions' size when it is a Collection,
                // otherwise 10.
                ArrayList immediateCopy = new ArrayList(CollectionsKt.collectionSizeOrDefault(immediatePreconditions, 10));
                for (Object precondition : immediatePreconditions) {
                    immediateCopy.add((Integer) precondition);
                }
                List immediateList = CollectionsKt.toList(immediateCopy);
                boolean flexibleAllowed = info.pendingIntentFor(UpdateOptions.of(0)) != null;
                Iterable flexiblePreconditions = info.getPreconditions(UpdateOptions.of(0));
                ArrayList flexibleCopy = new ArrayList(CollectionsKt.collectionSizeOrDefault(flexiblePreconditions, 10));
                for (Object precondition : flexiblePreconditions) {
                    flexibleCopy.add((Integer) precondition);
                }

                // The keys pair option 1 with the immediate fields and option 0 with the flexible
                // fields; the map goes to the callback exactly once through success.
                Map map = MapsKt.mapOf(
                        new Pair("updateAvailability", updateAvailability),
                        new Pair("immediateAllowed", immediateAllowed),
                        new Pair("immediateAllowedPreconditions", immediateList),
                        new Pair("flexibleAllowed", flexibleAllowed),
                        new Pair("flexibleAllowedPreconditions", CollectionsKt.toList(flexibleCopy)),
                        new Pair("availableVersionCode", info.availableVersionCode),
                        new Pair("installStatus", info.installStatus),
                        new Pair("packageName", info.packageName),
                        new Pair("clientVersionStalenessDays", info.clientVersionStalenessDays),
                        new Pair("updatePriority", info.updatePriority)
                );
                callback.success(map);
                return Unit.INSTANCE;
            }
            case 8: { // drops the pending runnable
                // The outcome is ignored; the runnable is removed from the handler whether the job
                // succeeded, failed or was cancelled.
                dispatch.HandlerContext handlerContext = (dispatch.HandlerContext) first;
                TaskRunnable runnable = (TaskRunnable) second;
                Throwable error = (Throwable) arg;
                handlerContext.handler.removeCallbacks(runnable);
                return Unit.INSTANCE;
            }
            case 9: { // forwards the outcome to the destination
                jobs.Deferred deferred = (jobs.Deferred) first;
                jobs.Subscriber destination = (jobs.Subscriber) second;
                Throwable error = (Throwable) arg;
                Intrinsics.checkNotNullParameter(deferred, "<this>");
                Intrinsics.checkNotNullParameter(destination, "destination");
                // Cancellation cancels the destination instead of passing it to onError, so
                // observers do not see cancellation as an ordinary error.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        ((jobs.FlowJob) destination).cancel((CancellationException) error);
                    } else {
                        ((jobs.Observer) destination).onError(error);
                    }
                } else {
                    ((jobs.Observer) destination).onNext(deferred.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 10: { // reports the job outcome to the callback
                Completer callback = (Completer) first;
                kotlinx.coroutines.Deferred job = (kotlinx.coroutines.Deferred) second;
                Throwable error = (Throwable) arg;
                // Like mode 9, this maps cancellation to onCancel and other errors to onError, and
                // reads the result only when the error is null.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        callback.onCancel();
                    } else {
                        callback.onError(error);
                    }
                } else {
                    callback.onSuccess(job.getCompleted());
                }
                return Unit.INSTANCE;
            }
            // Every mode not handled above, including negative values, lands here, so a mode
            // number outside the expected set still needs a Registrar and an Entry.
            default: { // unregisters the entry
                registration.Registrar registrar = (registration.Registrar) first;
                registration.Entry entry = (registration.Entry) second;
                Throwable error = (Throwable) arg;
                registrar.manager.remove(entry);
                return Unit.INSTANCE;
            }
        }
    }
}
