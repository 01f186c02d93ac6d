// Stand-in for Play services' module-install client; Play services hands in the connected client.
package app.support.modules;

public interface ModuleClient {
    /** The connected service interface (a ModuleServiceProxy). */
    Object getService();
}
