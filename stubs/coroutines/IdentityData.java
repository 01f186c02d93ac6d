// Stand-in for kotlinx-coroutines' Job (a context element under JobKey) under the name coroutines.IdentityData.
package coroutines;

import coroutinecontext.ContextElement;

public interface IdentityData extends ContextElement {
}
