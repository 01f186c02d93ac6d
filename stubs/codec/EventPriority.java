// Stand-in for datatransport's Priority under the name ActionTask types it with: the supertype of
// priorities.Priority, whose values it names.
package codec;

import priorities.Priority;

public interface EventPriority {
    Priority DEFAULT = Priority.DEFAULT;
    Priority VERY_LOW = Priority.VERY_LOW;
}
