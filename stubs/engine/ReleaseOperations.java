// Stand-in for FlutterEngine.EngineLifecycleListener: destroy() = onPreEngineRestart,
// release() = onEngineWillDestroy.
package engine;

public interface ReleaseOperations {
    void destroy();

    void release();
}
