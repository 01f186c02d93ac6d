// Stand-in for datatransport's PriorityMapping: the number a priority is stored as.
package priorities;

import codec.EventPriority;

public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int toValue(EventPriority priority) {
        return priority.ordinal();
    }
}
