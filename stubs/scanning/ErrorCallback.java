// Stand-in for the barcode scanner plugin's error callback (a Kotlin lambda): gets the error message.
package scanning;

public interface ErrorCallback {
    void onError(String message);
}
