// Stand-in for androidx.arch.core's Function: a synchronous transform of one value.
package androidx.arch.core.util;

public interface Function {
    Object apply(Object input);
}
