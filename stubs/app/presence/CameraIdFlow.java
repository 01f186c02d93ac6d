// Stand-in for camera-pipe's camera-id flow collection: whether it collects and its job.
package app.presence;

import app.flow.FlowJob;

import java.util.concurrent.atomic.AtomicBoolean;

public class CameraIdFlow {
    public final AtomicBoolean collecting = new AtomicBoolean();
    public FlowJob job;
}
