package auth;

/**
 * The state of a Dart-started biometric key enrolment: inProgress is set while the prompt is up and
 * cleared when its result is sent (DispatchLambda kind 1).
 */
public final class AuthState {
    public boolean inProgress;
}
