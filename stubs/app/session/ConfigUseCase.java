// Stand-in for CameraX's UseCase (the base of Preview and ImageAnalysis): its current session
// configs, replaced by updateSessionConfig; notifyReset tells the attached camera, and none is
// attached here.
package app.session;

import java.util.ArrayList;
import java.util.List;

public class ConfigUseCase {
    public List sessionConfigs = new ArrayList();

    public void updateSessionConfig(List sessionConfigs) {
        this.sessionConfigs = sessionConfigs;
    }

    public void notifyReset() {
    }
}
