// Stand-in for CameraX's UseCase (the base of Preview and ImageAnalysis).
package app.session;

public class ConfigUseCase {
}
