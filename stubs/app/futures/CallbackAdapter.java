// Stand-in for a CameraX futures callback adapter; only imported (ValueAdapter).
package app.futures;

public class CallbackAdapter {
}
