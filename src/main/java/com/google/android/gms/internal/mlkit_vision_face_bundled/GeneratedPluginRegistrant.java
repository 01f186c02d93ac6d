package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.facetracking.FaceCapabilityPlugin;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers the app's Flutter plugins on an engine (the generated plugin registrant). */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine engine) {
        engine.getPlugins().add(new FaceCapabilityPlugin());
    }
}
