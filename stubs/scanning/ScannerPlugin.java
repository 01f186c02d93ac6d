// Stand-in for the barcode scanner plugin as its zoom callback reads it: the scanner controller.
package scanning;

public class ScannerPlugin {
    public ScannerController scanner;
}
