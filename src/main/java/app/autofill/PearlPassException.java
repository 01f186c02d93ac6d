/*
 * Checked exception that carries only a message, with no cause.
 */
package app.autofill;

public final class PearlPassException extends Exception {
    public PearlPassException(String message) {
        super(message);
    }
}
