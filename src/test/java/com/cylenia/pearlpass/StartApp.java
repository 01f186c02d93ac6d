package com.cylenia.pearlpass;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher would: MainActivity through create, start and resume under
 * Robolectric, with the Flutter engine stand-in, and prints what came up. Run it with
 * `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean secure = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
        System.out.println("PearlPass started: " + activity.getClass().getName() + " resumed");
        System.out.println("channels on the engine: " + activity.getFlutterEngine().dartExecutor.binaryMessenger.channels());
        System.out.println("plugins on the engine: " + activity.getFlutterEngine().pluginRegistry.plugins);
        System.out.println("window secure (FLAG_SECURE): " + secure);
    }
}
