/*
 * Parses one JSON object into signal data for a request: params, a flat string dictionary copied
 * into a Bundle, and start and end times. Unknown names are skipped, and when flag b2 is on the
 * times are copied into the request's timing bundle.
 */
package signals;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.Hc;
import com.google.android.gms.internal.ads.Rl;
import com.google.android.gms.internal.ads.W7;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import adclient.AdClientSettings;

public final class SignalResponse {

    public final Bundle signals;

    public final Hc request;

    public final String params;
    public String responseInfo;
    public long startTime;
    public long endTime;
    public String requestId;
    public Bundle extras;

    public SignalResponse(JsonReader reader, Hc request) throws IOException {
        this.responseInfo = null;
        // Times stay -1 when the JSON omits them, and that -1 is what gets written to the timing
        // bundle.
        this.startTime = -1;
        this.endTime = -1;
        this.request = request;
        reader.beginObject();
        // params stays an empty string when the JSON has no params entry.
        String paramsValue = "";
        HashMap<String, String> signalMap = new HashMap<>();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // A null name becomes empty so the comparisons below cannot throw, and it falls
            // through to skipValue.
            if (nextName == null) {
                nextName = "";
            }
            if (nextName.equals("params")) {
                paramsValue = reader.nextString();
            } else if (nextName.equals("signal_dictionary")) {
                // A repeated signal_dictionary replaces the earlier one instead of merging, and
                // within one dictionary a repeated key keeps its last value.
                signalMap = new HashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    signalMap.put(reader.nextName(), reader.nextString());
                }
                reader.endObject();
            } else if (nextName.equals("start_time")) {
                this.startTime = reader.nextLong();
            } else if (nextName.equals("end_time")) {
                this.endTime = reader.nextLong();
            } else {
                reader.skipValue();
            }
        }
        this.params = paramsValue;
        reader.endObject();
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : signalMap.entrySet()) {
            // Entries with a null key or value are left out of the Bundle.
            if (entry.getKey() != null && entry.getValue() != null) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        this.signals = bundle;
        if ((Boolean) AdClientSettings.instance.flags.get(W7.b2) && request != null) {
            BaseBundle timings = request.u0;
            if (timings != null) {
                timings.putLong(Rl.GET_SIGNALS_SDKCORE_START.a(), this.startTime);
                timings.putLong(Rl.GET_SIGNALS_SDKCORE_END.a(), this.endTime);
            }
        }
    }
}
