// Stand-in for an unidentified library tracker of running jobs, changed under its lock.
package app.camera;

import java.util.Collection;
import java.util.LinkedHashSet;

public class JobTracker {
    public final Object lock = new Object();
    public final Collection<Object> activeJobs = new LinkedHashSet<>();
}
