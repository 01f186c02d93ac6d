// Stand-in for Flutter's BasicMessageChannel.MessageHandler: a Pigeon host API handler.
package completer;

import channels.ResultSink;

public interface MethodCallHandler {
    void handleMethodCall(Object args, ResultSink reply);
}
