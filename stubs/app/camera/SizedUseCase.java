// Stand-in for camera-pipe-integration's MeteringRepeating use case: its session config is built
// for one Size.
package app.camera;

import android.util.Size;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.SessionConfig;

public class SizedUseCase extends UseCase {
    public Size size;

    public SessionConfig.Builder createSessionBuilder(Size size) {
        this.size = size;
        return new SessionConfig.Builder();
    }
}
