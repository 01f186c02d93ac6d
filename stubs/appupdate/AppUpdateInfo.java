// Stand-in for Play Core's AppUpdateInfo: what the store said about an update, with the pending intent of each allowed update type.
package appupdate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AppUpdateInfo {
    public final Integer updateAvailability;
    public final Integer availableVersionCode;
    public final Integer installStatus;
    public final String packageName;
    public final Integer clientVersionStalenessDays;
    public final Integer updatePriority;
    /** Update type (0 flexible, 1 immediate) to the intent that starts it; a missing type is not allowed. */
    public final Map<Integer, Object> pendingIntents = new HashMap<>();
    /** Update type to the preconditions that keep it from being allowed. */
    public final Map<Integer, Set<Integer>> failedPreconditions = new HashMap<>();

    public AppUpdateInfo(String packageName, Integer updateAvailability, Integer availableVersionCode,
                         Integer installStatus, Integer clientVersionStalenessDays, Integer updatePriority) {
        this.packageName = packageName;
        this.updateAvailability = updateAvailability;
        this.availableVersionCode = availableVersionCode;
        this.installStatus = installStatus;
        this.clientVersionStalenessDays = clientVersionStalenessDays;
        this.updatePriority = updatePriority;
    }

    public Object pendingIntentFor(UpdateOptions options) {
        return pendingIntents.get(options.updateType);
    }

    public Iterable<Integer> getPreconditions(UpdateOptions options) {
        Set<Integer> failed = failedPreconditions.get(options.updateType);
        return failed == null ? Collections.<Integer>emptySet() : failed;
    }
}
