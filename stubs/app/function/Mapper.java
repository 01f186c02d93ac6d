// Stand-in for a library mapping function (Function.apply).
package app.function;

public interface Mapper {
    Object apply(Object value);
}
