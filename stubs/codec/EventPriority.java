// Stand-in for datatransport's Priority.
package codec;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
