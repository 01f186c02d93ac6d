// Stand-in for Flutter's MethodChannel.Result as the codes channel casts to it.
package results;

import channels.MethodResponder;

public interface ChannelResult extends MethodResponder {
}
