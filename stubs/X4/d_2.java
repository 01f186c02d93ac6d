// Stand-in for kotlin.coroutines.Continuation under its obfuscated name X4.d_2.
package X4;

public interface d_2 {
}
