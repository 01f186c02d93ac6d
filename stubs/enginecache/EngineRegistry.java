// Stand-in for Flutter's FlutterEngineCache: engines kept by id across activities.
package enginecache;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;

public final class EngineRegistry {
    private static EngineRegistry instance;
    public final Map<String, FlutterEngine> engines = new HashMap<>();

    public static synchronized EngineRegistry getInstance() {
        if (instance == null) {
            instance = new EngineRegistry();
        }
        return instance;
    }

    /** A null engine removes the id. */
    public void put(String engineId, FlutterEngine engine) {
        if (engine != null) {
            engines.put(engineId, engine);
        } else {
            engines.remove(engineId);
        }
    }
}
