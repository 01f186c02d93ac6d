// Stand-in for kotlin.coroutines.CoroutineContext.Element under its obfuscated name X4.g_2.
package X4;

public interface g_2 {
}
