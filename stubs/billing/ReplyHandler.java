// Stand-in for the Pigeon reply lambda of a call to Dart on one channel: Dart's reply becomes the
// call's result (an error triple or no list is a failure, anything else success) for the wrapper.
package billing;

import M4.V_2;
import io.flutter.plugin.common.BasicMessageChannel;
import proxy.ChannelException;

import java.util.List;

public class ReplyHandler implements BasicMessageChannel.Reply {
    public final RequestWrapper wrapper;
    public final String channelName;

    public ReplyHandler(RequestWrapper wrapper, String channelName, int kind) {
        this.wrapper = wrapper;
        this.channelName = channelName;
    }

    @Override
    public void reply(Object reply) {
        if (!(reply instanceof List)) {
            wrapper.accept(new V_2(new ChannelException("channel-error",
                    "Unable to establish connection on channel: '" + channelName + "'.", "")));
        } else if (((List<?>) reply).size() > 1) {
            List<?> error = (List<?>) reply;
            wrapper.accept(new V_2(new ChannelException((String) error.get(0), (String) error.get(1), error.get(2))));
        } else {
            wrapper.accept(new V_2(null));
        }
    }
}
