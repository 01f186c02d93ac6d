// Stand-in for Play services' RemoteCall under the name app.channel.ChannelHandler implements: the
// same interface as app.internal.ClientCall.
package app.support;

public interface RemoteCall extends app.internal.ClientCall {
}
