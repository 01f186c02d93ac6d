// Stand-in for Play services' RemoteCall under the name app.channel.ChannelHandler implements: the
// same interface as com.google.android.gms.common.api.internal.RemoteCall.
package app.support;

public interface RemoteCall extends com.google.android.gms.common.api.internal.RemoteCall {
}
