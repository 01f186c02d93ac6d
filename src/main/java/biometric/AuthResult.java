package biometric;

import java.util.Locale;

/** Outcome of a biometric or keystore attempt, sent to Dart by its wire name. */
public enum AuthResult {
    OK,
    CANCELLED,
    INVALIDATED,
    USE_PASSWORD,
    FAILED,
    LOCKED_OUT,
    UNAVAILABLE,
    NOT_ENROLLED,
    BUSY,
    ERROR;

    /** The name the Dart side reads as "result", e.g. "use_password". */
    public final String wireName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
