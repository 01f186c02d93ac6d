/*
 * Three constants naming how a request gets past the lock.
 */
package app.autofill;

public enum UnlockMethod {
    ALREADY_UNLOCKED,
    FINGERPRINT,
    MASTER_PASSWORD
}
