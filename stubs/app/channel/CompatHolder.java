// Stand-in for the object app.channel.ChannelHandler wraps in two roles: androidx.core's
// ContentInfoCompat.Compat around a platform ContentInfo, and the Flutter sensitive-content
// channel, whose `target` is the SensitiveContentMethodHandler set from outside (null: no handler).
package app.channel;

public class CompatHolder {
    public Object target;

    public CompatHolder(Object target) {
        this.target = target;
    }
}
