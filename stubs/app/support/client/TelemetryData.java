// Stand-in for Play services' TelemetryData: the parcelable record a telemetry log call sends.
package app.support.client;

import android.os.Parcelable;

public interface TelemetryData extends Parcelable {
}
