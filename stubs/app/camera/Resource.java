// Stand-in for the closeable resource a Session holds (owner not known).
package app.camera;

public interface Resource {
    void close();
}
