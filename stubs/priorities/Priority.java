// Stand-in for datatransport's Priority.
package priorities;

import codec.EventPriority;

public enum Priority implements EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
