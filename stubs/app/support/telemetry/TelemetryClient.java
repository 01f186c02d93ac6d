// Stand-in for Play services' telemetry-logging client; Play services hands in the connected client.
package app.support.telemetry;

public interface TelemetryClient {
    /** The connected service interface (a TelemetryServiceProxy). */
    Object getService();
}
