// Stand-in for Bouncy Castle's DataLengthException (R8-merged; the int is the merge kind) under the name crypto.UnreachableStateException.
package crypto;

import org.bouncycastle.crypto.DataLengthException;

public final class UnreachableStateException extends DataLengthException {
    public final int kind;

    public UnreachableStateException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
