// Stand-in for a CameraX request processor.
package app.result;

public interface RequestProcessor {
    void process(CameraRequest request);
}
