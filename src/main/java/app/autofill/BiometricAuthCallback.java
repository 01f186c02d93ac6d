package app.autofill;

/**
 * c drops its error code and text and reports only FALSE. e reports TRUE.
 */
public final class BiometricAuthCallback extends androidx.fragment.app.D_2 {
    public final UnlockCallback callback;

    public BiometricAuthCallback(UnlockCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void c(int errorCode, CharSequence errString) {
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void e(u.m_2 result) {
        callback.invoke(Boolean.TRUE);
    }
}
