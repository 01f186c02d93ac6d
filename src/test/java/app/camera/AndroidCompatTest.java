/*
 * Checks two small Android helpers under Robolectric. The first hands a back callback to a
 * window's dispatcher at overlay priority. The second reads the notification's application info
 * back out of an extras Bundle. Each test builds its own input and inspects what the helper passes
 * on or returns.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import navigation.BackCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The API-33 helpers: back-callback registration and the notification's app info. */
@RunWith(RobolectricTestRunner.class)
public class AndroidCompatTest {
    @Test
    public void backCallbackIsRegisteredAtOverlayPriority() {
        List<Object> registered = new ArrayList<>();
        // The anonymous dispatcher appends the priority and then the callback to one list, so
        // index 0 must hold the priority and index 1 the callback.
        OnBackInvokedDispatcher window = new OnBackInvokedDispatcher() {
            @Override
            public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
                registered.add(priority);
                registered.add(callback);
            }

            @Override
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
            }
        };
        BackCallback callback = () -> { };
        AndroidCompat.registerBackCallback(window, callback);
        assertEquals(OnBackInvokedDispatcher.PRIORITY_OVERLAY, registered.get(0));
        assertSame(callback, registered.get(1));
    }

    @Test
    public void notificationAppInfoIsReadFromItsExtra() {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.chat";
        Bundle extras = new Bundle();
        // The info is stored under this key, so the test passes only if getAppInfo reads the same
        // key and returns the parcelable unchanged.
        extras.putParcelable("android.appInfo", info);
        assertEquals("com.example.chat", ((ApplicationInfo) AndroidCompat.getAppInfo(extras)).packageName);
    }
}
