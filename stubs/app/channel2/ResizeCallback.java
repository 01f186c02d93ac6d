// Stand-in for the Flutter platform-views channel's resize callback: the views controller calls it
// with the new buffer size, which becomes the reply to the "resize" call.
package app.channel2;

import java.util.HashMap;
import java.util.Map;

public final class ResizeCallback {
    public final MethodResultWrapper result;

    public ResizeCallback(MethodResultWrapper result) {
        this.result = result;
    }

    public void run(double width, double height) {
        Map<String, Object> size = new HashMap<>();
        size.put("width", width);
        size.put("height", height);
        result.success(size);
    }
}
