/*
 * Enumerates three key storage modes: KEYSTORE, LEGACY and INVALIDATED.
 */
package app.autofill;

public enum KeyStorageMode {
    KEYSTORE,
    LEGACY,
    INVALIDATED,
}
