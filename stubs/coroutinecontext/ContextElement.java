// Stand-in for kotlin.coroutines.CoroutineContext.Element under the name coroutinecontext.ContextElement: an element and its key.
package coroutinecontext;

public interface ContextElement {
    ContextKey getKey();
}
