package com.cylenia.pearlpass;

import io.flutter.plugin.common.MethodChannel;

import handlers.CallHandler;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import app.autofill.BgRelay;
import app.autofill.CodesChannelHolder;

import com.google.android.gms.internal.mlkit_vision_face_bundled.GeneratedPluginRegistrant;
import com.google.android.gms.internal.mlkit_vision_face_bundled.CodeListenerAccess;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.android.FlutterFragment;

import io.flutter.embedding.engine.FlutterEngine;

public final class MainActivity extends FlutterFragmentActivity {

   @Override
   public final void configureFlutterEngine(FlutterEngine flutterEngine) {
      Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
      FlutterFragment fragment = flutterFragment;
      // The call below runs only when there is no fragment yet or its engine is not from the host.
      if (fragment == null || !fragment.delegate.isFlutterEngineFromHost) {
         GeneratedPluginRegistrant.registerWith(flutterEngine);
      }
      // Method calls from Dart on this channel name go to a CallHandler bound to this activity.
      new MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.cylenia/pearlpass")
         .setMethodCallHandler(new CallHandler(this, 23));
      // The relay's back-off deadline is cleared and a running relay is stopped before the codes
      // channel is attached to this engine.
      BgRelay.deadline = 0L;
      if (BgRelay.isRelayActive()) {
         BgRelay.stopRelay("app engine attached");
      }
      CodesChannelHolder.attachChannel(this, flutterEngine, false);
      CodeListenerAccess.requestRebind(this);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Screenshots stay blocked unless the manifest meta-data allows them.
      boolean allow;
      try {
         ApplicationInfo info = this.getPackageManager()
            .getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
         Bundle meta = info.metaData;
         allow = meta != null && meta.getBoolean("com.cylenia.pearlpass.ALLOW_SCREENSHOTS", false);
      } catch (Throwable th) {
         // Any failure reading the meta-data, including an unknown package name, leaves
         // screenshots blocked.
         allow = false;
      }
      if (!allow) {
         // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
         this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
         WindowManager.LayoutParams.FLAG_SECURE);
      }
   }
}
