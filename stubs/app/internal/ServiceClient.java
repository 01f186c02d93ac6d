// Stand-in for GMS GmsClient: a client of a Play services service; getService gives the connected service proxy. No Play services run here.
package app.internal;

public abstract class ServiceClient {
    public abstract Object getService();
}
