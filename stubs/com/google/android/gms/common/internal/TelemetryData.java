// Stand-in for Play services' TelemetryData: the parcelable record a telemetry log call sends.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public interface TelemetryData extends Parcelable {
}
