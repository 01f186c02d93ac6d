// Stand-in for camera-pipe-integration's MeteringRepeating use case: its session config is built
// for one Size.
package androidx.camera.camera2.pipe.integration.impl;

import android.util.Size;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.SessionConfig;

public class MeteringRepeating extends UseCase {
    public Size size;

    public SessionConfig.Builder createPipeline(Size size) {
        this.size = size;
        return new SessionConfig.Builder();
    }
}
