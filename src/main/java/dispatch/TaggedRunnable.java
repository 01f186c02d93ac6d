package dispatch;

import app.facetracking.FaceCapabilityPlugin;

import io.flutter.plugin.common.EventChannel;

/**
 * A main-thread task chosen by tag. Tag 11 delivers a face-tracker error (code, message) to the
 * plugin's current event sink, and drops it when no Dart listener is attached.
 */
public final class TaggedRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int tag;

    public TaggedRunnable(Object target, Object first, Object second, int tag) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 11:
                EventChannel.EventSink sink = ((FaceCapabilityPlugin) target).pendingResult;
                if (sink != null) {
                    sink.error((String) first, (String) second);
                }
                break;
        }
    }
}
