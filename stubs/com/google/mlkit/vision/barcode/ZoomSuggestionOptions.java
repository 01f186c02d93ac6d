// Stand-in for ML Kit's ZoomSuggestionOptions, for its ZoomCallback (a supertype of CompositeCallback).
package com.google.mlkit.vision.barcode;

public class ZoomSuggestionOptions {
    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }
}
