// Stand-in for camera-pipe-integration's MeteringRepeating use case: its session config is built
// for one Size.
package androidx.camera.camera2.pipe.integration.impl;

import android.util.Size;

import app.session.ConfigUseCase;
import app.session.SessionBuilder;

public class MeteringRepeating extends ConfigUseCase {
    public Size size;

    public SessionBuilder createPipeline(Size size) {
        this.size = size;
        return new SessionBuilder();
    }
}
