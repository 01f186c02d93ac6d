/*
 * Fills a table once, when the class loads, so that code switching on an AuthResult can look up a
 * fixed case number instead of relying on the enum's ordinals directly.
 */
package app.autofill;

import biometric.AuthResult;

// Maps each outcome's ordinal to a fixed index used by switches over the outcome.
public abstract class BiometricStatusMap {
    /**
     * Indexed by AuthResult ordinal; holds 1 to 10 for the listed outcomes, and 0 for any
     * outcome not listed.
     */
    public static final int[] BIOMETRIC_STATUS_MAP;

    static {
        // Sized by the current constant count, so every ordinal has a slot, and any constant not
        // listed stays 0.
        int[] ordinals = new int[AuthResult.values().length];
        // Each assignment has its own try block, so a constant missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0 and the rest are still mapped.
        try {
            ordinals[AuthResult.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthResult.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthResult.INVALIDATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthResult.USE_PASSWORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthResult.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthResult.LOCKED_OUT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthResult.UNAVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthResult.NOT_ENROLLED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthResult.BUSY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthResult.ERROR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after every slot has been filled.
        BIOMETRIC_STATUS_MAP = ordinals;
    }
}
