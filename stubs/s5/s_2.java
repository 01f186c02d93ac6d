// Stand-in for kotlinx-coroutines' CoroutineDispatcher under its obfuscated name s5.s_2: a coroutine-context element.
package s5;

public abstract class s_2 implements X4.g_2 {
}
