/*
 * Packs a numeric kind and two untyped operands into one object that serves as the callback for
 * several interfaces: completer-based init, observer dispatch, a synchronization-guard critical
 * section and an SQLite store function. Each entry point casts first and second to the types it
 * expects, so the operands given at construction must match the method that will be called.
 * dispatchTo, execute and startInit also branch on kind, while onProductDetailsResponse, apply and
 * updateOutputFormat use the operands without checking kind. Product details are copied into
 * platform objects and sent to a callback, apply loads a batch of persisted events across
 * priorities with their metadata, and startInit hands a completer to camera, surface or coroutine
 * work and returns a label.
 */
package camera;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import billing.BillingResult;
import billing.InstallmentPlan;
import billing.PriceOffer;
import billing.PricingPhase;
import billing.ProductDetails;
import billing.SubscriptionOffer;
import billing.UnfetchedProduct;

import billingquery.ProductQueryResult;

import app.camera.CallbackDispatcher;
import cameracore.InitRunnable;

import cameraimpl.CameraSession;
import androidx.camera.core.DynamicRange;
import cameraimpl.InitTask;
import app.session.OutputConfig;
import app.session.TransformInfo;
import cameraimpl.ReleasableHolder;

import app.channel.ChannelHandler;
import channel.ListHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.processing.OpenGlRenderer;
import com.google.android.gms.internal.mlkit_vision_face_bundled.q0_2;

import config.InlineExecutor;
import androidx.camera.core.impl.ImageReaderProxy;
import app.camera2.ObserverHolder;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import com.google.android.datatransport.runtime.EventInternal;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import futures.Completer;
import futures.CompleterResolver;

import androidx.camera.core.processing.util.GLUtils.InputFormat;
import androidx.camera.core.processing.util.GLUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

import messaging.ResultCallback;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import com.google.android.datatransport.Priority;

import purchases.BillingClientManager;
import purchases.PlatformBillingResult;
import purchases.PlatformInstallmentPlan;
import purchases.PlatformPriceOffer;
import purchases.PlatformPricingPhase;
import purchases.PlatformProductDetails;
import purchases.PlatformProductDetailsResponse;
import purchases.PlatformSubscriptionOffer;
import purchases.PlatformUnfetchedProduct;
import purchases.ProductType;
import purchases.RecurrenceMode;
import purchases.ResultSender;

import androidx.camera.core.processing.DefaultSurfaceProcessor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public final class DispatchingTask implements CompleterResolver, ObserverHolder, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function {
    /**
     * Selects the branch in dispatchTo, execute and startInit; the values checked are 2, 3, 4, 7,
     * 9 and 10, and any other value takes the default branch of whichever switch runs.
     */
    public final int kind;
    /**
     * Its type depends on kind and the method called, for example a BillingClientManager for
     * product responses, an SQLiteEventStore for apply or an Uploader for execute.
     */
    public final Object first;
    /**
     * Its type depends on kind and the method called, for example a ResultCallback for product
     * responses, a TransportContext for apply or an id list for execute.
     */
    public final Object second;

    /**
     * The caller must pair kind with operands of the types the target method casts to; a mismatch
     * throws ClassCastException only when that method runs.
     */
    public DispatchingTask(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 7 routes startInit to the DefaultSurfaceProcessor branch.
     */
    public DispatchingTask(final DefaultSurfaceProcessor previewController, final DynamicRange fieldWatcher) {
        this.kind = 7;
        first = previewController;
        second = fieldWatcher;
    }

    /**
     * Kind 9 routes startInit to the DualSurfaceProcessor branch.
     */
    public DispatchingTask(final DualSurfaceProcessor previewSession, final DynamicRange fieldWatcher) {
        this.kind = 9;
        first = previewSession;
        second = fieldWatcher;
    }

    /**
     * Caches each returned ProductDetails on the manager by product id, converts the details and
     * the unfetched products into platform objects, and sends one PlatformProductDetailsResponse
     * to the callback. A null list on either side becomes an empty list in the response rather
     * than null.
     */
    public void onProductDetailsResponse(final BillingResult billingResult, final ProductQueryResult queryResult) {
        final BillingClientManager manager = (BillingClientManager)first;
        final ResultCallback callback = (ResultCallback)second;

        // getClass() here acts only as a null check on the manager, throwing NullPointerException
        // before any caching.
        manager.getClass();
        final List collection = (List)queryResult.productDetails;
        if (collection != null) {
            // Caching runs before conversion, so the manager holds the new details even if a later
            // null check throws and the response is never sent.
            for (ProductDetails details : (List<ProductDetails>)collection) {
                manager.cachedProducts.put(details.productId, details);
            }
        }
        final PlatformBillingResult platformResult = q0_2.a(billingResult);
        // One empty list serves whichever of the two result lists is null in the query result.
        final List emptyList = CollectionsKt.emptyList();
        List productList;
        if (collection != null) {
            final Iterable iterable = (Iterable)collection;
            // Capacity is the source size, or 10 when the iterable is not a Collection.
            final int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            final ArrayList<PlatformProductDetails> list = new ArrayList<>(capacity);
            productList = list;
            for (ProductDetails details : (Iterable<ProductDetails>)iterable) {
                // Each Intrinsics check throws NullPointerException naming the getter when a
                // required field is null, so one incomplete product aborts the whole conversion
                // and the callback is not reached.
                Intrinsics.checkNotNullParameter(details, "detail");
                final String description = details.description;
                Intrinsics.checkNotNullExpressionValue(description, "getDescription(...)");
                final String name = details.name;
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                final String productId = details.productId;
                Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                final String type = details.productType;
                Intrinsics.checkNotNullExpressionValue(type, "getProductType(...)");
                ProductType productType;
                // Only "subs" maps to SUBS; "inapp" and any unrecognized type string both map to
                // INAPP.
                if (type.equals("inapp")) {
                    productType = ProductType.INAPP;
                } else if (type.equals("subs")) {
                    productType = ProductType.SUBS;
                } else {
                    productType = ProductType.INAPP;
                }
                final String title = details.title;
                Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                // The single one-time offer becomes a nullable PlatformPriceOffer; its formatted
                // price and currency code must be non-null, while the micros amount is copied as
                // is.
                final PriceOffer offer = details.getOneTimeOffer();
                PlatformPriceOffer platformOffer;
                if (offer == null) {
                    platformOffer = null;
                } else {
                    final long priceAmountMicros = offer.priceAmountMicros;
                    final String formattedPrice = offer.formattedPrice;
                    Intrinsics.checkNotNullExpressionValue(formattedPrice, "getFormattedPrice(...)");
                    final String currencyCode = offer.priceCurrencyCode;
                    Intrinsics.checkNotNullExpressionValue(currencyCode, "getPriceCurrencyCode(...)");
                    platformOffer = new PlatformPriceOffer(priceAmountMicros, formattedPrice, currencyCode);
                }
                // Null entries in the one-time offer list are dropped rather than kept, so
                // offerList may be shorter than the source, e.g. three entries with one null give
                // two; a null list stays null instead of becoming empty.
                final ArrayList offers = details.oneTimeOfferList;
                ArrayList<PlatformPriceOffer> offerList;
                if (offers != null) {
                    offerList = new ArrayList<>();
                    final int size = offers.size();
                    int index = 0;
                    while (index < size) {
                        final Object value = offers.get(index);
                        index++;
                        final PriceOffer item = (PriceOffer)value;
                        PlatformPriceOffer converted;
                        if (item == null) {
                            converted = null;
                        } else {
                            final long priceAmountMicros = item.priceAmountMicros;
                            final String formattedPrice = item.formattedPrice;
                            Intrinsics.checkNotNullExpressionValue(formattedPrice, "getFormattedPrice(...)");
                            final String currencyCode = item.priceCurrencyCode;
                            Intrinsics.checkNotNullExpressionValue(currencyCode, "getPriceCurrencyCode(...)");
                            converted = new PlatformPriceOffer(priceAmountMicros, formattedPrice, currencyCode);
                        }
                        if (converted != null) {
                            offerList.add(converted);
                        }
                    }
                } else {
                    offerList = null;
                }
                // Each subscription offer carries its own pricing phases and optional installment
                // plan; offerId is the only string field here copied without a null check.
                final ArrayList subscriptionOffers = details.subscriptionOffers;
                ArrayList<PlatformSubscriptionOffer> subscriptionList;
                if (subscriptionOffers != null) {
                    final int capacity2 = CollectionsKt.collectionSizeOrDefault(subscriptionOffers, 10);
                    subscriptionList = new ArrayList<>(capacity2);
                    final int size = subscriptionOffers.size();
                    int index = 0;
                    while (index < size) {
                        final Object value = subscriptionOffers.get(index);
                        index++;
                        final SubscriptionOffer offerDetails = (SubscriptionOffer)value;
                        Intrinsics.checkNotNullParameter(offerDetails, "subscriptionOfferDetails");
                        final String basePlanId = offerDetails.basePlanId;
                        Intrinsics.checkNotNullExpressionValue(basePlanId, "getBasePlanId(...)");
                        final String offerId = offerDetails.offerId;
                        final String offerToken = offerDetails.offerToken;
                        Intrinsics.checkNotNullExpressionValue(offerToken, "getOfferToken(...)");
                        final ArrayList offerTags = offerDetails.offerTags;
                        Intrinsics.checkNotNullExpressionValue(offerTags, "getOfferTags(...)");
                        final ListHolder pricingPhases = offerDetails.pricingPhases;
                        Intrinsics.checkNotNullExpressionValue(pricingPhases, "getPricingPhases(...)");
                        // Pricing phases are read from the holder's items, which must be an
                        // ArrayList for this cast to succeed.
                        final ArrayList pricingPhaseList = (ArrayList)pricingPhases.items;
                        Intrinsics.checkNotNullExpressionValue(pricingPhaseList, "getPricingPhaseList(...)");
                        final int capacity3 = CollectionsKt.collectionSizeOrDefault(pricingPhaseList, 10);
                        final ArrayList<PlatformPricingPhase> phases = new ArrayList<>(capacity3);
                        final int phaseCount = pricingPhaseList.size();
                        int phaseIndex = 0;
                        while (phaseIndex < phaseCount) {
                            final Object phaseValue = pricingPhaseList.get(phaseIndex);
                            phaseIndex++;
                            final PricingPhase phase = (PricingPhase)phaseValue;
                            // A null phase throws here rather than being skipped, unlike null
                            // one-time offers above.
                            Intrinsics.checkNotNull(phase);
                            final long billingCycleCount = phase.billingCycleCount;
                            final int recurrence = phase.recurrenceMode;
                            // Recurrence mode 1 maps to INFINITE_RECURRING and 2 to
                            // FINITE_RECURRING; every other value, such as 0 or 3, maps to
                            // NON_RECURRING.
                            final RecurrenceMode recurrenceMode = recurrence == 1 ? RecurrenceMode.INFINITE_RECURRING
                                    : recurrence == 2 ? RecurrenceMode.FINITE_RECURRING
                                    : RecurrenceMode.NON_RECURRING;
                            final long priceAmountMicros = phase.priceAmountMicros;
                            final String billingPeriod = phase.billingPeriod;
                            Intrinsics.checkNotNullExpressionValue(billingPeriod, "getBillingPeriod(...)");
                            final String formattedPrice = phase.formattedPrice;
                            Intrinsics.checkNotNullExpressionValue(formattedPrice, "getFormattedPrice(...)");
                            final String currencyCode = phase.priceCurrencyCode;
                            Intrinsics.checkNotNullExpressionValue(currencyCode, "getPriceCurrencyCode(...)");
                            phases.add(new PlatformPricingPhase(billingCycleCount, recurrenceMode, priceAmountMicros, billingPeriod, formattedPrice, currencyCode));
                        }
                        final InstallmentPlan plan = offerDetails.installmentPlan;
                        PlatformInstallmentPlan platformPlan;
                        // A missing installment plan stays null in the platform offer instead of
                        // becoming an empty plan.
                        if (plan == null) {
                            platformPlan = null;
                        } else {
                            final long commitmentCount = plan.commitmentCount;
                            final int subsequentCount = plan.subsequentCount;
                            platformPlan = new PlatformInstallmentPlan(commitmentCount, subsequentCount);
                        }
                        subscriptionList.add(new PlatformSubscriptionOffer(basePlanId, offerId, offerToken, offerTags, phases, platformPlan));
                    }
                } else {
                    subscriptionList = null;
                }
                // Products keep the source order; platformOffer, offerList and subscriptionList
                // may each be null.
                list.add(new PlatformProductDetails(description, name, productId, productType, title, platformOffer, offerList, subscriptionList));
            }
        } else {
            productList = emptyList;
        }
        // Unfetched products reduce to their ids, each of which must be non-null.
        final List unfetched = (List)queryResult.unfetchedProducts;
        List unfetchedList;
        if (unfetched != null) {
            final Iterable iterable = (Iterable)unfetched;
            final int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            final ArrayList<PlatformUnfetchedProduct> list = new ArrayList<>(capacity);
            unfetchedList = list;
            for (UnfetchedProduct unfetchedProduct : (Iterable<UnfetchedProduct>)iterable) {
                Intrinsics.checkNotNullParameter(unfetchedProduct, "unfetchedProduct");
                final String productId = unfetchedProduct.productId;
                Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                list.add(new PlatformUnfetchedProduct(productId));
            }
        }
        else {
            unfetchedList = emptyList;
        }
        // Sent exactly once, after both lists are fully built.
        ResultSender.send(new PlatformProductDetailsResponse(platformResult, productList, unfetchedList), callback);
    }

    /**
     * Given the open database, loads up to loadBatchSize events for the requested context, tops up
     * the batch from the same backend at each other priority, then attaches the stored metadata
     * rows to the loaded events and returns the list.
     */
    @Override
    public Object apply(final Object input) {
        final SQLiteEventStore store = (SQLiteEventStore)first;
        final TransportContext transportContext = (TransportContext)second;
        final SQLiteDatabase database = (SQLiteDatabase)input;
        final EventStoreConfig storeConfig = store.config;
        // The requested priority is loaded first with the full batch size, so it fills the batch
        // before any other priority gets room.
        final ArrayList events = store.loadEvents(database, transportContext, storeConfig.loadBatchSize);
        // Priority.values() order decides which other priority fills the remaining room first; the
        // requested priority is skipped because it was already loaded.
        for (final Priority priority : Priority.values()) {
            if (priority != transportContext.priority) {
                // Example: a batch size of 200 with 150 events loaded leaves room for 50 from the
                // next priority; once room reaches 0 the remaining priorities are skipped.
                final int room = storeConfig.loadBatchSize - events.size();
                if (room <= 0) {
                    break;
                }
                // The derived context keeps the request's backend name and extras and differs only
                // in priority.
                final TransportContext.Builder builder = TransportContext.builder();
                builder.setBackendName(transportContext.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.priority = priority;
                builder.extras = transportContext.extras;
                // Each extra load asks for at most room more events.
                events.addAll(store.loadEvents(database, builder.build(), room));
            }
        }
        final HashMap<Long, HashSet<SQLiteEventStore.Metadata>> metadataByEvent = new HashMap<Long, HashSet<SQLiteEventStore.Metadata>>();
        // Builds the selection from the loaded ids, e.g. ids 4, 7 and 9 give event_id IN (4,7,9).
        final StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); ++i) {
            selection.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        // Columns are read by index below: 0 is event_id, 1 is name and 2 is value.
        final Cursor cursor = database.query("event_metadata", new String[] { "event_id", "name", "value" }, selection.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                final long eventId = cursor.getLong(0);
                HashSet<SQLiteEventStore.Metadata> set;
                // Creates the set for an event id on its first metadata row and reuses it for
                // later rows of the same event.
                if ((set = metadataByEvent.get(eventId)) == null) {
                    set = new HashSet<SQLiteEventStore.Metadata>();
                    metadataByEvent.put(eventId, set);
                }
                set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
            }
        }
        finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        // Events are replaced in place through the iterator, keeping batch order; events without
        // metadata rows stay unchanged.
        final ListIterator<PersistedEvent> listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            final PersistedEvent persistedEvent = listIterator.next();
            final long id = persistedEvent.id;
            if (!metadataByEvent.containsKey(id)) {
                continue;
            }
            // toBuilder starts from the stored event's fields, and each metadata name and value is
            // added on top.
            final EventInternal.Builder eventBuilder = persistedEvent.event.toBuilder();
            for (final SQLiteEventStore.Metadata entry : metadataByEvent.get(id)) {
                eventBuilder.addMetadata(entry.key, entry.value);
            }
            // A new PersistedEvent with the same id and context wraps the rebuilt event that now
            // carries the metadata.
            listIterator.set(new PersistedEvent(id, persistedEvent.context, eventBuilder.build()));
        }
        return events;
    }

    /**
     * Chooses the renderer's input format from the output's dynamic range and the transform info:
     * YUV only when the range is 10-bit HDR and a camera transform is present, otherwise DEFAULT.
     * The program is reconfigured only when the chosen format differs from the current one.
     */
    public void updateOutputFormat(final TransformInfo transformInfo) {
        final DefaultSurfaceProcessor previewController = (DefaultSurfaceProcessor)first;
        final OutputConfig outputConfig = (OutputConfig)second;
        previewController.getClass();
        InputFormat format = InputFormat.DEFAULT;
        if (outputConfig.dynamicRange.is10BitHdr() && transformInfo.hasCameraTransform) {
            format = InputFormat.YUV;
        }
        final OpenGlRenderer renderer = previewController.glRenderer;
        // Both checks throw unless the renderer is initialized and this call runs on its GL
        // thread, so callers must be on that thread after init.
        GLUtils.checkInitializedOrThrow(renderer.mInitialized, true);
        GLUtils.checkGlThreadOrThrow(renderer.mGlThread);
        // An unchanged format skips reconfiguring the program with the external texture.
        if ((InputFormat)renderer.mCurrentInputformat != format) {
            renderer.mCurrentInputformat = format;
            renderer.useAndConfigureProgramWithTexture(renderer.mExternalTextureId);
        }
    }

    /**
     * Kind 3 forwards a ReleasableHolder to the held observer; every other kind forwards a
     * ChannelHandler. The object forwarded is always first, not the passed value.
     */
    @Override
    public void dispatchTo(final ImageReaderProxy observedValue) {
        switch (this.kind) {
            default: {
                final ChannelHandler channelHandler = (ChannelHandler)first;
                final ObserverHolder observerHolder = (ObserverHolder)second;
                // getClass() acts as a null check on the handler before dispatch.
                channelHandler.getClass();
                observerHolder.dispatchTo(channelHandler);
                return;
            }
            case 3: {
                final ReleasableHolder releasableHolder = (ReleasableHolder)first;
                final ObserverHolder observerHolder2 = (ObserverHolder)second;
                releasableHolder.getClass();
                observerHolder2.dispatchTo(releasableHolder);
                return;
            }
        }
    }

    /**
     * Runs as a synchronization-guard critical section. Kind 10 deletes the given event ids from
     * the uploader's event store; every other kind records dropped-event counts per name. Both
     * branches return null.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            default: {
                // Default kind: first is the Uploader and second maps names to dropped counts.
                final Uploader uploader = (Uploader) first;
                final HashMap<String, Integer> countsByName = (HashMap<String, Integer>) second;
                // Each map entry is recorded on the uploader's store with reason INVALID_PAYLOD,
                // the int count widened to long.
                for (final Map.Entry<String, Integer> entry : countsByName.entrySet()) {
                    final SQLiteEventStore eventStore = uploader.store;
                    final long count = entry.getValue().intValue();
                    eventStore.recordDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
            }
            case 10: {
                final Uploader uploader = (Uploader) first;
                final Iterable<Long> eventIds = (Iterable<Long>) second;
                // Uses the uploader's eventStore field, whereas the default branch uses its store
                // field.
                final SQLiteEventStore eventStore = uploader.eventStore;
                eventStore.getClass();
                // An empty id collection skips the statement entirely, so no DELETE is compiled or
                // executed.
                if (eventIds.iterator().hasNext()) {
                    final String statement = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(eventIds);
                    eventStore.getDatabase().compileStatement(statement).execute();
                }
                return null;
            }
        }
    }

    /**
     * Starts work that will resolve the completer and returns a label for the pending future.
     * Kinds 2, 4, 9 and 7 are specific cases; any other kind treats first as a CompletableDeferred
     * and second as the label.
     */
    @Override
    public Object startInit(final Completer completer) {
        switch (this.kind) {
            case 2: {
                // Kind 2: first is the CameraSession and second the Context used for init.
                final CameraSession cameraSession = (CameraSession)first;
                final Context context = (Context)second;
                final Executor executor = cameraSession.executor;
                // Elapsed realtime is captured now, before the task is queued, and passed to
                // InitTask.
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                // Init runs on the session's own executor; the completer is handed to InitTask and
                // not resolved in this method.
                executor.execute(new InitTask(cameraSession, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            }
            case 4: {
                final OutputConfig outputConfig = (OutputConfig)first;
                ((AtomicReference)second).set(completer);
                // The label includes the output config's hash code, e.g.
                // SurfaceRequest-surface-recreation(12345).
                return "SurfaceRequest-surface-recreation(" + outputConfig.hashCode() + ")";
            }
            case 9: {
                final DualSurfaceProcessor session = (DualSurfaceProcessor) first;
                final DynamicRange fieldWatcher = (DynamicRange) second;
                // Renderer init runs through executeSafely with the completer passed to
                // InitRunnable; kinds 9 and 7 differ only in the processor type.
                session.executeSafely(new InitRunnable(session, fieldWatcher, completer), new InlineExecutor(3));
                return "Init GlRenderer";
            }
            case 7: {
                final DefaultSurfaceProcessor previewController = (DefaultSurfaceProcessor) first;
                final DynamicRange fieldWatcher = (DynamicRange) second;
                previewController.executeSafely(new InitRunnable(previewController, fieldWatcher, completer), new InlineExecutor(3));
                return "Init GlRenderer";
            }
            default: {
                // Default kind: first must be a CompletableDeferred and second a String label.
                final Deferred job = (CompletableDeferred)first;
                final String label = (String)second;
                // Registered as a completion handler on the job, so it runs once the job finishes,
                // whether normally, with an exception or by cancellation.
                job.invokeOnCompletion(new CallbackDispatcher(10, completer, job));
                // Returns the caller-supplied label unchanged.
                return label;
            }
        }
    }
}
