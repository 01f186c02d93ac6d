// Stand-in for a supertype R8 left on the merged app.channel.ChannelHandler; no member of it is used.
package app.channel;

public interface ChannelDelegate {
}
