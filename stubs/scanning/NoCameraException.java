// Stand-in for the barcode scanner plugin's "no camera" error.
package scanning;

public class NoCameraException extends Exception {
}
