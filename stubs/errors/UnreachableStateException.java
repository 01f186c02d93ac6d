// Stand-in for kotlin.NoWhenBranchMatchedException under the name errors.UnreachableStateException (thrown when a `when` meets a constant it does not list).
package errors;

import kotlin.NoWhenBranchMatchedException;

public class UnreachableStateException extends NoWhenBranchMatchedException {
    /**
     * The int is the kind under which R8 merged this exception class; every throw in the sources
     * passes 4, the no-when-branch kind, and nothing reads it back.
     */
    public UnreachableStateException(int kind) {
        super();
    }
}
