package app.autofill;

import app.camera.SettingsSupplier;

import java.util.Map;

public final class SequencedState {

    public final Object lock;

    public long createdMs;

    public long lastUsedMs;

    public long nextId;

    public Map pending;

    public final SettingsSupplier store;

    public SequencedState(SettingsSupplier store) {
        this.store = store;
        this.lock = new Object();
        // Ids start at 1. pending stays null until something assigns it.
        this.nextId = 1L;
    }
}
