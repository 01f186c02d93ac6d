/*
 * Three unlock modes: unlock the vault, authenticate per fill, or plain.
 */
package app.autofill;

public enum UnlockMode { UNLOCK_VAULT, AUTH_PER_FILL, PLAIN }
