// Stand-in for a GMS SafeParcel support constant read by the AppSet call.
package app.appset;

public final class ParcelSupport {
    public static final int DEFAULT_FLAG = 0;

    private ParcelSupport() {
    }
}
