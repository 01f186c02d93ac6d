// Stand-in for CameraX's ListFuture; only imported (ValueAdapter).
package app.futures;

public class ListFuture {
}
