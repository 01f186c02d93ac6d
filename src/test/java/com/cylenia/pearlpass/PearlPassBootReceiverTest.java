package com.cylenia.pearlpass;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationListenerService;

@RunWith(RobolectricTestRunner.class)
public class PearlPassBootReceiverTest {
    @Test
    public void bootAndUpdateAskForRebindOtherActionsDoNothing() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivityTest.grantAccess(true);
        PearlPassBootReceiver receiver = new PearlPassBootReceiver();
        int before = ShadowNotificationListenerService.getRebindRequestCount();

        receiver.onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
        receiver.onReceive(app, new Intent("android.intent.action.MY_PACKAGE_REPLACED"));
        assertEquals(before + 2, ShadowNotificationListenerService.getRebindRequestCount());

        receiver.onReceive(app, new Intent("android.intent.action.SCREEN_ON"));
        receiver.onReceive(app, null);
        assertEquals(before + 2, ShadowNotificationListenerService.getRebindRequestCount());
    }
}
