// Stand-in for Play services' module-install request: the parcelable request sent to the service.
package app.support.modules;

import android.os.Parcelable;

public interface ModuleRequest extends Parcelable {
}
