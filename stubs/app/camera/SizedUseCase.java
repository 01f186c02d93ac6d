// Stand-in for camera-pipe-integration's MeteringRepeating use case: its session config is built
// for one Size.
package app.camera;

import android.util.Size;

import app.session.ConfigUseCase;
import app.session.SessionBuilder;

public class SizedUseCase extends ConfigUseCase {
    public Size size;

    public SessionBuilder createSessionBuilder(Size size) {
        this.size = size;
        return new SessionBuilder();
    }
}
