/*
 * Names the role of a password field: current, new, confirmation or unknown.
 */
package app.autofill;

public enum PasswordRole { CURRENT, NEW, CONFIRM, UNKNOWN }
