// Stand-in for the in_app_purchase Pigeon reply result (kotlin.Result) under its obfuscated name M4.V_2: c is the failure, or null.
package M4;

public final class V_2 {
    public final Throwable c;

    public V_2(Throwable c) {
        this.c = c;
    }
}
