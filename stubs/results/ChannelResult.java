// Stand-in for Flutter's MethodChannel.Result, under the name the codes channel casts to.
package results;

import channels.MethodResponder;

public interface ChannelResult extends MethodResponder {
}
