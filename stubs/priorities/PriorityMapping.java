// Stand-in for datatransport's PriorityMapping: the number a priority is stored as.
package priorities;

public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int toValue(Priority priority) {
        return priority.ordinal();
    }
}
