// Stand-in for kotlinx-coroutines' SafeCollector under the name flow.CheckedCollector: the context it collects in, element by key.
package flow;

import coroutinecontext.ContextElement;
import coroutinecontext.ContextKey;

import java.util.Map;

public class CheckedCollector {
    public final Map<ContextKey, ContextElement> collectContext;

    public CheckedCollector(Map<ContextKey, ContextElement> collectContext) {
        this.collectContext = collectContext;
    }
}
