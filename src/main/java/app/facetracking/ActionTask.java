/*
 * Bundles four untyped fields and a tag into one object that several callback interfaces can
 * receive, so what payload, context and extra hold depends on which method is called. apply works
 * as a SQLiteEventStore function chosen by tag: it inserts one event with its payload chunks and
 * metadata, turns event rows from a cursor into PersistedEvent objects, or builds ClientMetrics
 * from dropped-event rows. execute is the critical section that stores an event by running a tag-2
 * instance inside the store's transaction and then asks the work scheduler to schedule the
 * transport. startPreview answers a camera surface request for a FaceTracker and sends its preview
 * event, and onComplete forwards to ScannerController.finishFrame.
 */
package app.facetracking;

import com.google.android.datatransport.runtime.EventInternal;

import camera.OutputConfig;
import camera.FrameProcessor;
import androidx.camera.core.SettableImageProxy;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.android.datatransport.runtime.logging.Logging;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import io.flutter.embedding.engine.renderer.SurfaceTextureRegistryEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import scanning.ScannerController;

public final class ActionTask implements FrameProcessor, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, tasks.CompleteListener {
    /**
     * Chooses the branch in apply only; execute, startPreview and onComplete never read it.
     */
    public final int tag;
    /**
     * Each method casts these three fields to the types it expects, so constructor argument order
     * must match those casts: execute builds (store, event, transport, 2) to fit case 2, and
     * createTexture builds (tracker, texture, entry, 0) to fit startPreview.
     */
    public final Object payload;
    public final Object context;
    public final Object extra;

    public ActionTask(Object payload, Object context, Object extra, int tag) {
        this.tag = tag;
        this.payload = payload;
        this.context = context;
        this.extra = extra;
    }

    /**
     * input is the SQLiteDatabase for tag 2 and a Cursor otherwise; the result is the new event id
     * or -1, null, or a ClientMetrics.
     */
    @Override
    public Object apply(Object input) {
        int tag = this.tag;
        Object extra = this.extra;
        Object context = this.context;
        Object payload = this.payload;
        // 2: store one event, 3: read events from a cursor, otherwise: collect dropped-event metrics
        switch (tag) {
            case 2:
                {
                    SQLiteEventStore store = (SQLiteEventStore) payload;
                    EventInternal event = (EventInternal) context;
                    TransportContext transport = (TransportContext) extra;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    // The same boxed zero fills both next_request_ms and num_attempts.
                    Integer zero = 0;
                    // Database size is page count times page size, for example 1000 pages of 4096
                    // bytes give 4,096,000 bytes; at or above maxStorageBytes nothing is written.
                    long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long pageBytes = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    EventStoreConfig limits = store.config;
                    Long result;
                    if (pageBytes >= limits.maxStorageBytes) {
                        // A full store records one CACHE_FULL drop under this event's transport
                        // name and returns -1 in place of an id.
                        store.recordDropped(1L, LogEventDropped.Reason.CACHE_FULL, event.transportName);
                        result = -1L;
                    } else {
                        // Reuses a transport_contexts row found by findContextId; otherwise a new
                        // row is inserted and its row id becomes the event's context_id.
                        Long existingId = SQLiteEventStore.findContextId(database, transport);
                        long contextId;
                        if (existingId != null) {
                            contextId = existingId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", transport.backendName);
                            values.put("priority", Integer.valueOf(PriorityMapping.toInt(transport.priority)));
                            values.put("next_request_ms", zero);
                            byte[] extras = transport.extras;
                            if (extras != null) {
                                // Extras are stored as Base64 text with default flags.
                                values.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
                            }
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        // maxBlobBytes serves both as the inline size limit and as the chunk size.
                        int chunkSize = limits.maxBlobBytes;
                        EncodedPayload encoded = event.payload;
                        byte[] bytes = encoded.bytes;
                        // A payload exactly maxBlobBytes long is still stored inline.
                        boolean inline = bytes.length <= chunkSize;
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", event.transportName);
                        values.put("timestamp_ms", Long.valueOf(event.eventMillis));
                        values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                        values.put("payload_encoding", encoded.encoding.name);
                        values.put("code", event.code);
                        values.put("num_attempts", zero);
                        values.put("inline", Boolean.valueOf(inline));
                        // A chunked event keeps an empty blob in its payload column; its bytes
                        // exist only in event_payloads.
                        values.put("payload", inline ? bytes : new byte[0]);
                        long eventId = database.insert("events", null, values);
                        // Payloads above the blob limit go to event_payloads in numbered chunks
                        if (!inline) {
                            // Example: 2500 bytes with a 1000-byte limit give ceil(2.5) = 3 chunks
                            // covering [0,1000), [1000,2000) and [2000,2500), numbered from 1 so
                            // that ordering by sequence_num restores them.
                            int chunkCount = (int) Math.ceil((double) bytes.length / chunkSize);
                            for (int seq = 1; seq <= chunkCount; seq++) {
                                byte[] chunk = Arrays.copyOfRange(bytes, (seq - 1) * chunkSize, Math.min(seq * chunkSize, bytes.length));
                                ContentValues row = new ContentValues();
                                row.put("event_id", Long.valueOf(eventId));
                                row.put("sequence_num", Integer.valueOf(seq));
                                row.put("bytes", chunk);
                                database.insert("event_payloads", null, row);
                            }
                        }
                        // Each metadata entry becomes one event_metadata row tied to the new event
                        // id; an empty map writes no rows.
                        for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ContentValues row = new ContentValues();
                            row.put("event_id", Long.valueOf(eventId));
                            row.put("name", (String) entry.getKey());
                            row.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, row);
                        }
                        result = eventId;
                    }
                    return result;
                }
            case 3:
                {
                    // Cursor columns are read by fixed position: 0 id, 1 transport name, 2 event
                    // ms, 3 uptime ms, 4 encoding, 5 payload, 6 code, 7 inline flag, so the
                    // caller's query must select them in that order.
                    SQLiteEventStore store = (SQLiteEventStore) payload;
                    ArrayList list = (ArrayList) context;
                    TransportContext transport = (TransportContext) extra;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        boolean inline = cursor.getInt(7) != 0;
                        EventInternal.Builder builder = new EventInternal.Builder(6);
                        // Each event gets a fresh empty metadata map; metadata rows are not read
                        // in this branch.
                        builder.metadata = new HashMap();
                        String transportName = cursor.getString(1);
                        // A null transport name aborts the read with NullPointerException, while
                        // events from earlier rows stay in list.
                        if (transportName == null) {
                            throw new NullPointerException("Null transportName");
                        }
                        builder.transportName = transportName;
                        builder.eventMillis = cursor.getLong(2);
                        builder.uptimeMillis = cursor.getLong(3);
                        if (inline) {
                            String encodingName = cursor.getString(4);
                            // A null encoding name falls back to
                            // SQLiteEventStore.DEFAULT_ENCODING.
                            Encoding encoding = encodingName == null ? SQLiteEventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                            byte[] blob = cursor.getBlob(5);
                            builder.payload = new EncodedPayload(encoding, blob);
                        } else {
                            String encodingName = cursor.getString(4);
                            Encoding encoding = encodingName == null ? SQLiteEventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                            // Chunks come back ordered by sequence_num, the 1-based numbering
                            // written by case 2.
                            Cursor payloadCursor = store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                            byte[] payloadBytes;
                            try {
                                // Two passes: collect chunks while summing their lengths, then
                                // copy each at a running offset; chunks of 1000, 1000 and 500
                                // bytes land at offsets 0, 1000 and 2000 of a 2500-byte array, and
                                // no chunk rows yield an empty array.
                                ArrayList chunks = new ArrayList();
                                int total = 0;
                                while (payloadCursor.moveToNext()) {
                                    byte[] part = payloadCursor.getBlob(0);
                                    chunks.add(part);
                                    total += part.length;
                                }
                                payloadBytes = new byte[total];
                                int offset = 0;
                                for (int index = 0; index < chunks.size(); index++) {
                                    byte[] chunk = (byte[]) chunks.get(index);
                                    System.arraycopy(chunk, 0, payloadBytes, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // The payload cursor is closed even if reading throws; the outer
                                // cursor is left to the caller.
                                payloadCursor.close();
                            }
                            builder.payload = new EncodedPayload(encoding, payloadBytes);
                        }
                        // code stays unset when column 6 is NULL.
                        if (!cursor.isNull(6)) {
                            builder.code = cursor.getInt(6);
                        }
                        EventInternal event = builder.build();
                        // Every event added gets the single transport passed to this task.
                        list.add(new PersistedEvent(eventId, transport, event));
                    }
                    // Results go into the caller's list, so nothing is returned.
                    return null;
                }
            default:
                {
                    SQLiteEventStore store = (SQLiteEventStore) payload;
                    HashMap grouped = (HashMap) context;
                    ClientMetrics.Builder builder = (ClientMetrics.Builder) extra;
                    Cursor cursor = (Cursor) input;
                    // getClass throws NullPointerException here if store is null.
                    store.getClass();
                    while (cursor.moveToNext()) {
                        // Each row holds backend name, reason number and event time in that order.
                        String backendName = cursor.getString(0);
                        int code = cursor.getInt(1);
                        // The reason number is compared with each known reason in turn; a number
                        // matching none is logged at debug level and stays REASON_UNKNOWN.
                        LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
                        if (code != reason.getNumber()) {
                            LogEventDropped.Reason candidate = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                            if (code != candidate.getNumber()) {
                                candidate = LogEventDropped.Reason.CACHE_FULL;
                                if (code != candidate.getNumber()) {
                                    candidate = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                                    if (code != candidate.getNumber()) {
                                        candidate = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                                        if (code != candidate.getNumber()) {
                                            candidate = LogEventDropped.Reason.INVALID_PAYLOD;
                                            if (code != candidate.getNumber()) {
                                                candidate = LogEventDropped.Reason.SERVER_ERROR;
                                                if (code != candidate.getNumber()) {
                                                    Logging.d("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", code);
                                                } else {
                                                    reason = candidate;
                                                }
                                            } else {
                                                reason = candidate;
                                            }
                                        } else {
                                            reason = candidate;
                                        }
                                    } else {
                                        reason = candidate;
                                    }
                                } else {
                                    reason = candidate;
                                }
                            } else {
                                reason = candidate;
                            }
                        }
                        long eventMs = cursor.getLong(2);
                        // Drops are grouped per backend name in the map the caller supplies. Each
                        // group becomes one LogSourceMetrics entry in logSourceMetrics.
                        if (!grouped.containsKey(backendName)) {
                            grouped.put(backendName, new ArrayList());
                        }
                        ((List) grouped.get(backendName)).add(new LogEventDropped(eventMs, reason));
                    }
                    // Every entry in grouped, including any the caller put there beforehand,
                    // becomes one LogSourceMetrics in the builder.
                    for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                        String key = (String) entry.getKey();
                        List events = Collections.unmodifiableList((List) entry.getValue());
                        LogSourceMetrics batch = new LogSourceMetrics(key, events);
                        ((ArrayList) builder.logSourceMetrics).add(batch);
                    }
                    // The window runs from the stored last_metrics_upload_ms to the clock's
                    // current time.
                    long nowMs = store.clock.getTime();
                    SQLiteDatabase database = store.getDatabase();
                    database.beginTransaction();
                    TimeWindow state;
                    try {
                        Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                        try {
                            // moveToNext's result is not checked, so global_log_event_state needs
                            // at least one row for getLong(0) to succeed.
                            stateCursor.moveToNext();
                            long lastUploadMs = stateCursor.getLong(0);
                            state = new TimeWindow(lastUploadMs, nowMs);
                        } finally {
                            stateCursor.close();
                        }
                        // The read runs in its own transaction, marked successful before
                        // endTransaction.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    builder.window = state;
                    long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long pageBytes = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    // The reported limit is EventStoreConfig.DEFAULT.maxStorageBytes, not the
                    // store's own config.
                    long maxBytes = EventStoreConfig.DEFAULT.maxStorageBytes;
                    StorageMetrics limits = new StorageMetrics(pageBytes, maxBytes);
                    builder.globalMetrics = new GlobalMetrics(limits);
                    builder.appNamespace = store.packageNameSupplier.get();
                    // The metrics list is wrapped as unmodifiable when ClientMetrics is built.
                    return new ClientMetrics((TimeWindow) builder.window, Collections.unmodifiableList((ArrayList) builder.logSourceMetrics), (GlobalMetrics) builder.globalMetrics, builder.appNamespace);
                }
        }
    }

    @Override
    public Object execute() {
        // Here payload, context and extra are the scheduler, the transport and the event.
        DefaultScheduler scheduler = (DefaultScheduler) payload;
        TransportContext transport = (TransportContext) context;
        EventInternal event = (EventInternal) extra;
        // getClass fails fast with NullPointerException if the scheduler's store is null.
        SQLiteEventStore store = (SQLiteEventStore) scheduler.store;
        store.getClass();
        Priority priority = transport.priority;
        String transportName = event.transportName;
        String destination = transport.backendName;
        String logTag = "TRuntime.".concat("SQLiteEventStore");
        // The debug message is only built when debug logging is enabled for this tag.
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + destination);
        }
        ((Long) store.runInTransaction(new ActionTask(store, event, transport, 2))).getClass();
        // Scheduling follows the write even when it returned -1, because the id is not examined.
        scheduler.workScheduler.schedule(transport, 1, false);
        return null;
    }

    @Override
    public void startPreview(OutputConfig config) {
        // Here payload, context and extra are the FaceTracker, the SurfaceTexture and its Flutter
        // registry entry, as passed by FaceTracker.createTexture.
        FaceTracker tracker = (FaceTracker) payload;
        SurfaceTexture texture = (SurfaceTexture) context;
        SurfaceTextureRegistryEntry entry = (SurfaceTextureRegistryEntry) extra;
        Intrinsics.checkNotNullParameter(config, "request");
        // A closed tracker declines the request, so no Surface is created.
        if (tracker.closed) {
            config.decline();
            return;
        }
        Size size = config.resolution;
        Intrinsics.checkNotNullExpressionValue(size, "getResolution(...)");
        // The texture buffer is sized to the requested resolution before the Surface is built on
        // it.
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(texture);
        // The tracker keeps the Surface so that release can free it later.
        tracker.surface = surface;
        config.provideSurface(surface, tracker.executor, new callbacks.SurfaceCallbackHolder(3, surface, tracker));
        long textureId = entry.id;
        int width = size.getWidth();
        int height = size.getHeight();
        // previewSent lets the preview event go out at most once, and once set it also silences
        // sendPreviewStopped; nothing is sent after close.
        if (!tracker.previewSent && !tracker.closed) {
            tracker.previewSent = true;
            sinks.EventSink channel = tracker.eventSink;
            Pair[] pairs = new Pair[6];
            pairs[0] = new Pair("type", "preview");
            pairs[1] = new Pair("textureId", textureId);
            pairs[2] = new Pair("w", width);
            pairs[3] = new Pair("h", height);
            pairs[4] = new Pair("mirror", Boolean.TRUE);
            // rot is whatever rotation the tracker holds at this moment.
            pairs[5] = new Pair("rot", tracker.rotation);
            channel.send(MapsKt.mapOf(pairs));
        }
    }

    /**
     * Hands the three fields to finishFrame as the AtomicBoolean, bitmap reference and image it expects.
     */
    @Override
    public void onComplete(tasks.TaskHandle task) {
        // The completed task itself is not inspected.
        ScannerController.finishFrame((AtomicBoolean) payload, (Ref.ObjectRef) context, (SettableImageProxy) extra);
    }
}
