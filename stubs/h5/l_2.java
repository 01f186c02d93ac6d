// Stand-in for kotlin.jvm.functions.Function1 under its obfuscated name h5.l_2 (method f).
package h5;

public interface l_2 {
    Object f(Object p1);
}
