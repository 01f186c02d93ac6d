package app.keys;

/** The keystore key was permanently invalidated (for example by a new biometric enrolment). */
public final class KeyInvalidatedException extends Exception {
    public KeyInvalidatedException(Throwable cause) {
        super(cause);
    }
}
