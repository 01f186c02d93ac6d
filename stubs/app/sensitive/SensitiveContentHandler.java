// Stand-in for the Flutter sensitive-content channel's handler (the engine's view side).
package app.sensitive;

public interface SensitiveContentHandler {
    int getContentSensitivity();

    void setContentSensitivity(int sensitivity);
}
