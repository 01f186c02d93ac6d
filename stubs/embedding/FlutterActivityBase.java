// Stand-in for Flutter's FlutterFragmentActivity (a FragmentActivity): on create it takes the engine named by the
// "cached_engine_id" extra from the engine cache, or creates one, then calls
// configureFlutterEngine and attaches the engine's plugins to this activity. No Dart UI runs here.
package embedding;

import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;

import engine.EngineHolder;
import enginecache.EngineRegistry;

public class FlutterActivityBase extends FragmentActivity {
    protected PluginState pluginState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachedId = getIntent() != null ? getIntent().getStringExtra("cached_engine_id") : null;
        EngineHolder cached = cachedId != null ? EngineRegistry.getInstance().engines.get(cachedId) : null;
        EngineHolder engine = cached != null ? cached : new EngineHolder(this);
        pluginState = new PluginState(engine, cached != null);
        configureFlutterEngine(engine);
        engine.plugins.attachToActivity(this);
    }

    public void configureFlutterEngine(EngineHolder flutterEngine) {
    }

    public EngineHolder getFlutterEngine() {
        return pluginState != null ? pluginState.engine : null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EngineHolder engine = getFlutterEngine();
        if (engine != null && engine.plugins.activityBinding != null) {
            engine.plugins.activityBinding.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        EngineHolder engine = getFlutterEngine();
        if (engine != null) {
            engine.plugins.detachFromActivity();
            if (!pluginState.engineState.attached) {
                engine.destroy();
            }
        }
        super.onDestroy();
    }
}
