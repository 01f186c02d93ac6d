// Stand-in for the CameraX instance that shutdownInternal tears down: its pipeline, processing
// state, camera repository, executor, scheduler thread and camera-presence source.
package androidx.camera.core;

import android.os.HandlerThread;

import androidx.camera.core.impl.CameraRepository;
import app.presence.PresenceSource;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;

public class CameraX {
    public final Pipeline pipeline = new Pipeline();
    public final Lazy<ProcessingState> stateHolder = LazyKt.lazy(ProcessingState::new);
    public final CameraRepository holder = new CameraRepository();
    public Executor executor;
    public HandlerThread handlerThread;
    public PresenceSource presenceSource;

    /** The capture pipeline; stopped first on shutdown. */
    public static final class Pipeline {
        public boolean running = true;

        public void stop() {
            running = false;
        }
    }

    /** The frame-processing state, changed under its lock. */
    public static final class ProcessingState {
        public final Object lock = new Object();
        public final Processor processor = new Processor();
        public final ArrayDeque<Object> queue = new ArrayDeque<>();
        public int generation;
    }

    public static final class Processor {
        /** No frame processing runs here, so there is nothing to switch off. */
        public void disable() {
        }
    }
}
