package com.cylenia.pearlpass;

import android.service.notification.NotificationListenerService;

import app.autofill.CacheEntry;
import app.camera.SettingsSupplier;

/**
 * Reads one-time codes from other apps' notifications and hands them to the codes channel.
 */
public final class PearlPassCodeListener extends NotificationListenerService {
    public static final CacheEntry INSTANCE = new CacheEntry(new SettingsSupplier(11));
}
