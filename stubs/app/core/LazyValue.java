// Stand-in for kotlin.Lazy under the name app.core.LazyValue (TaskRunnable holds BgRelay's lazy.ConfigKey as one).
package app.core;

public interface LazyValue {
    /** The value, computed on first use. */
    Object getValue();
}
