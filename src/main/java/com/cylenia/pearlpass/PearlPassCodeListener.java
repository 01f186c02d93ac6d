package com.cylenia.pearlpass;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import app.autofill.BgRelay;
import app.autofill.CacheEntry;
import app.autofill.CodesChannelHolder;
import app.autofill.DetectionResult;
import app.autofill.MessageContent;
import app.autofill.OtpExtractor;
import app.autofill.SequencedState;
import app.camera.MultiFunction;
import app.camera.SettingsSupplier;
import app.camera.TaskRunnable;
import wrapper.NotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.IndexedValue;
import kotlin.comparisons.ComparisonsKt;

/**
 * Reads one-time codes from other apps' notifications and hands them to the codes channel.
 */
public final class PearlPassCodeListener extends NotificationListenerService {
    /**
     * The listener's shared state: source looks up the system's redacted-notification text, store
     * maps each code relayed to the time it was relayed, and payload is the lock over store.
     */
    public static final CacheEntry INSTANCE = new CacheEntry(new SettingsSupplier(11));

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null || getPackageName().equals(sbn.getPackageName())) {
            return;
        }
        MessageContent content = read(sbn);
        String redacted = (String) ((SettingsSupplier) INSTANCE.source).invoke();
        if (redacted != null && content.texts.contains(redacted)) {
            Log.i("PearlPassCodeListener", "notification text redacted by the system: no code to read");
            return;
        }
        // The newest text that holds a code wins.
        DetectionResult found = null;
        for (int i = content.texts.size() - 1; found == null && i >= 0; i--) {
            found = OtpExtractor.extract(content.title, (String) content.texts.get(i), content.personalChat);
        }
        if (found == null) {
            return;
        }
        SequencedState state = CodesChannelHolder.pendingCodes;
        long now = ((Number) state.clock.invoke()).longValue();
        synchronized (INSTANCE.payload) {
            // A code relayed within the pending window (a repost, a group summary, a second app)
            // is not relayed again.
            Map<String, Long> relayed = (Map<String, Long>) INSTANCE.store;
            relayed.values().removeIf(at -> now - at >= 300000L);
            if (relayed.put(found.code, now) != null) {
                return;
            }
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("code", found.code);
        payload.put("strong", found.strong);
        payload.put("domain", found.domain);
        payload.put("payment", found.payment);
        payload.put("package", sbn.getPackageName());
        payload.put("time", content.timestampMillis);
        synchronized (state.lock) {
            payload.put("id", state.nextId++);
            state.pending = payload;
            state.createdMs = now;
            state.codeTimeMs = content.timestampMillis;
        }
        BgRelay.getHandler().post(new TaskRunnable(20, this, payload));
    }

    /**
     * Title, texts (a messaging app's messages oldest first, or its text lines; else the big text
     * or the text), the time of the newest message or of the post, and whether a person wrote it
     * in a chat app, which makes a code need an OTP keyword.
     */
    private static MessageContent read(StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();
        Bundle extras = sbn.getNotification().extras;
        CharSequence titleText = extras.getCharSequence(Notification.EXTRA_TITLE);
        String title = titleText == null ? null : titleText.toString();
        List<String> texts = new ArrayList<>();
        long time = sbn.getPostTime();
        if (OtpExtractor.messagingPackages.contains(pkg)) {
            List<IndexedValue> messages = new ArrayList<>();
            for (Notification.MessagingStyle.Message message : Notification.MessagingStyle.Message
                    .getMessagesFromBundleArray(extras.getParcelableArray(Notification.EXTRA_MESSAGES))) {
                messages.add(new IndexedValue(messages.size(), new NotificationMessage(message.getTimestamp(), message.getText())));
            }
            // By time, then by position on equal times
            messages.sort(ComparisonsKt.compareBy(new MultiFunction(18), new MultiFunction(19)));
            for (IndexedValue message : messages) {
                NotificationMessage wrapped = (NotificationMessage) message.getValue();
                time = (Long) wrapped.time;
                if (wrapped.text != null) {
                    texts.add(wrapped.text.toString());
                }
            }
            CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            if (messages.isEmpty() && lines != null) {
                for (CharSequence line : lines) {
                    if (line != null) {
                        texts.add(line.toString());
                    }
                }
            }
        }
        if (texts.isEmpty()) {
            CharSequence text = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
            if (text == null) {
                text = extras.getCharSequence(Notification.EXTRA_TEXT);
            }
            texts.add(text == null ? null : text.toString());
        }
        // A chat app's own account (the "Telegram" that sends login codes) is not a person.
        boolean personalChat = OtpExtractor.chatPackages.contains(pkg)
                && (title == null || !OtpExtractor.chatAppNames.contains(title.trim().toLowerCase(Locale.ROOT)));
        return new MessageContent(title, texts, time, personalChat);
    }
}
