// Stand-in for CameraX's Preview, as TaskRunnable kind 25 binds it: a use case.
package app.session;

import androidx.camera.core.UseCase;

public class PreviewUseCase extends UseCase {
}
