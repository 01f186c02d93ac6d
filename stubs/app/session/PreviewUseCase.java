// Stand-in for CameraX's Preview, as TaskRunnable kind 25 binds it: a use case.
package app.session;

public class PreviewUseCase extends ConfigUseCase {
}
