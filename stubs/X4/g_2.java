// Stand-in for kotlin.coroutines.CoroutineContext.Element under its obfuscated name X4.g_2; the same interface as coroutinecontext.ContextElement.
package X4;

public interface g_2 extends coroutinecontext.ContextElement {
}
