// Stand-in for the barcode scanner plugin's detection speed: NORMAL keeps one frame in flight;
// UNRESTRICTED scans every frame.
package options;

public enum DetectionSpeed {
    NORMAL,
    UNRESTRICTED
}
