// Stand-in for Flutter's MethodChannel: a named channel on the engine's messenger.
package channels;

import io.flutter.plugin.common.MethodCall;
import messaging.BinaryMessenger;

public final class ConfigHolder {
    public final BinaryMessenger messenger;
    public final String name;

    public ConfigHolder(BinaryMessenger messenger, String name) {
        this(messenger, name, null, null);
    }

    public ConfigHolder(BinaryMessenger messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setHandler(CallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    /** Sends a method call to the Dart side; the callback is not answered, as no Dart runs here. */
    public void invoke(String method, Object arguments, Object callback) {
        messenger.send(name, new MethodCall(method, arguments), null);
    }
}
