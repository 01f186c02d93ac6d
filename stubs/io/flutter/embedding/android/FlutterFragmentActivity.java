// Stand-in for Flutter's FlutterFragmentActivity (a FragmentActivity): on create it takes the engine named by the
// "cached_engine_id" extra from the engine cache, or creates one, then calls
// configureFlutterEngine and attaches the engine's plugins to this activity. No Dart UI runs here.
package io.flutter.embedding.android;

import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragmentActivity extends FragmentActivity {
    protected FlutterFragment flutterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachedId = getIntent() != null ? getIntent().getStringExtra("cached_engine_id") : null;
        // If cached_engine_id names no cached engine, a new engine is created here, whereas
        // Flutter throws IllegalStateException.
        FlutterEngine cached = cachedId != null ? FlutterEngineCache.getInstance().get(cachedId) : null;
        FlutterEngine engine = cached != null ? cached : new FlutterEngine(this);
        flutterFragment = new FlutterFragment(engine, cached != null);
        configureFlutterEngine(engine);
        engine.pluginRegistry.attachToActivity(this);
    }

    /**
     * This body is empty, whereas Flutter's version registers the app's generated plugins unless
     * the engine was injected.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterFragment != null ? flutterFragment.getFlutterEngine() : null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FlutterEngine engine = getFlutterEngine();
        if (engine != null && engine.pluginRegistry.activityPluginBinding != null) {
            engine.pluginRegistry.activityPluginBinding.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        FlutterEngine engine = getFlutterEngine();
        if (engine != null) {
            engine.pluginRegistry.detachFromActivity();
            if (!flutterFragment.delegate.isFlutterEngineFromHost) {
                engine.destroy();
            }
        }
        super.onDestroy();
    }
}
