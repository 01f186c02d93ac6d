// Stand-in for CameraX's TagBundle: the tags attached to a capture request (a metadata value type).
package tags;

public class TagBundle {
}
