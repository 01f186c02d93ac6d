/*
 * Results an unlock prompt can report, including cancel and an invalidated master password.
 */
package app.autofill;

public enum UnlockAction { UNLOCK, MASTER_PASSWORD, MASTER_PASSWORD_INVALIDATED, CANCEL }
