// Stand-in for GMS RemoteCall: a call on a connected client that completes a task source.
package app.internal;

public interface ClientCall {
    void accept(Object client, Object taskSource);
}
