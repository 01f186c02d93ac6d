package biometric;

/** A biometric session started from Dart; inactive once its reply is sent. */
public final class AuthSession {
    public boolean active;
}
