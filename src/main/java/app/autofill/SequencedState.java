/*
 * Mutable holder of timestamps, an id counter, a pending map, a lock object and a clock supplier
 * shared by its callers.
 */
package app.autofill;

import app.camera.SettingsSupplier;

import java.util.Map;

public final class SequencedState {

    public final Object lock;

    public long createdMs;

    public long codeTimeMs;

    public long nextId;

    public Map pending;

    public final SettingsSupplier clock;

    public SequencedState(SettingsSupplier clock) {
        this.clock = clock;
        this.lock = new Object();
        // Ids start at 1, while both timestamps start at 0.
        this.nextId = 1L;
    }
}
