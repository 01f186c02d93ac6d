package app.camera;

import app.channel2.MethodResultWrapper;

import kotlin.jvm.internal.Ref;

import java.util.Map;

/**
 * A reply posted to the main thread. Kind 14 sends the map as the channel result once: the flag is
 * set on the first run, so a second run for the same call sends nothing.
 */
public final class AuthOutcome implements Runnable {
    public final Ref.BooleanRef replied;
    public final MethodResultWrapper result;
    public final Map map;
    public final int kind;

    public AuthOutcome(Ref.BooleanRef replied, MethodResultWrapper result, Map map, int kind) {
        this.replied = replied;
        this.result = result;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 14 && !replied.element) {
            replied.element = true;
            result.success(map);
        }
    }
}
