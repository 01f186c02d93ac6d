// Stand-in for an R8-merged camera-side lambda (a lazy's initializer) built by app.channel.ChannelHandler
// kind 1, which drops the lazy unread; what its kind 3 computes is not known from any caller.
package app.compat;

import app.channel.ChannelHandler;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0<Object> {
    public final int kind;

    public DeferredAction(ChannelHandler owner, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("DeferredAction kind " + kind + " has no known body");
    }
}
