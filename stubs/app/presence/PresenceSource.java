// Stand-in for camera-pipe's camera-presence source, which CameraX stops on shutdown: its stop flag, state, camera-id flow and lazy result source.
package app.presence;

import app.camera2.ResultSource;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

public class PresenceSource {
    public final AtomicBoolean stopped = new AtomicBoolean();
    public final PresenceState state = new PresenceState();
    public final CameraIdFlow cameraIdFlow = new CameraIdFlow();
    public final Lazy<ResultSource> results = LazyKt.lazy(ResultSource::new);
}
