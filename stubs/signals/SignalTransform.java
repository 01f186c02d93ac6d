// Stand-in for Google Mobile Ads' last step of a signal fetch (a Function, R8-merged, picked by kind): kind 2 reads
// the loaded JSON stream into a SignalResponse for the request.
package signals;

import android.util.JsonReader;

import com.google.android.gms.internal.ads.Hc;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public class SignalTransform implements Function<Object, Object> {
    public final Hc request;

    public SignalTransform(Hc request, int kind) {
        this.request = request;
    }

    @Override
    public Object apply(Object input) {
        try (JsonReader reader = new JsonReader(new InputStreamReader((InputStream) input, StandardCharsets.UTF_8))) {
            return new SignalResponse(reader, this.request);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
