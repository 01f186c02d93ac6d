// Stand-in for Play services' module-install API; app.channel.ChannelHandler only takes it as a parameter.
package app.support.modules;

public class ModuleApi {
}
