// Stand-in for kotlin.jvm.functions.Function0 under its obfuscated name h5.a_2 (method a).
package h5;

public interface a_2 {
    Object a();
}
