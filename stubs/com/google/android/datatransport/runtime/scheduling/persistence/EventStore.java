// Stand-in for datatransport's EventStore in its clean-up role: the store old events are removed from.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
}
