// Stand-in for Bouncy Castle's DataLengthException (R8-merged; the int is the merge kind, which nothing reads) under the name crypto.UnreachableStateException.
package crypto;

import org.bouncycastle.crypto.DataLengthException;

public final class UnreachableStateException extends DataLengthException {
    public UnreachableStateException(String message, int kind) {
        super(message);
    }
}
