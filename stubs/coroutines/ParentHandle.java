// Stand-in for kotlinx-coroutines' ChildHandle: the link from a job to its parent.
package coroutines;

public interface ParentHandle {
    IdentityData getParent();
}
