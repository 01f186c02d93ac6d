// Stand-in for kotlin.jvm.functions.Function2 under its obfuscated name h5.p_2 (method g).
package h5;

public interface p_2 {
    Object g(Object p1, Object p2);
}
