// Stand-in for the in_app_update Flutter plugin object: the update type of the flow in progress, its update manager and the last update info.
package updater;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;

public class UpdateController {
    /** The request code the update flow is started with, answered in onActivityResult. */
    public static final int REQUEST_CODE = 1;

    public Integer updateType;
    public AppUpdateManager launcher;
    public AppUpdateInfo lastInfo;
}
