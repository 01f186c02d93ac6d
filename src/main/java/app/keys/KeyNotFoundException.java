package app.keys;

/** No usable keystore key under the alias: the unlock falls back to the master password. */
public final class KeyNotFoundException extends Exception {
    public KeyNotFoundException() {
        super("No keystore key under this alias");
    }
}
