// Stand-in for an unidentified coroutine-library registry of waiting subscribers, changed under its lock.
package app.camera;

import java.util.ArrayList;
import java.util.Collection;

public class SubscriptionRegistry {
    public final Object lock = new Object();
    public final Collection<Object> subscriptions = new ArrayList<>();
}
