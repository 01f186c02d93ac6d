package com.cylenia.pearlpass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.mlkit_vision_face_bundled.CodeListenerAccess;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the code listener again after a reboot or an update of the app.
 */
public final class PearlPassBootReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      String action = intent != null ? intent.getAction() : null;
      if (action != null) {
         boolean restart = false;
         // The case labels are hash codes of the two action strings. The equals checks rule out
         // hash collisions.
         switch (action.hashCode()) {
            case 798292259:
            restart = action.equals("android.intent.action.BOOT_COMPLETED");
            break;
            case 1737074039:
            restart = action.equals("android.intent.action.MY_PACKAGE_REPLACED");
            break;
         }

         // Any other action, and a null intent or action, does nothing.
         if (restart) {
            CodeListenerAccess.requestRebind(context);
         }
      }
   }
}
