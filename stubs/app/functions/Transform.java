// Stand-in for androidx.arch.core's Function: a synchronous transform of one value.
package app.functions;

public interface Transform {
    Object apply(Object input);
}
