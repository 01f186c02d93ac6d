// Stand-in for ML Kit's BarcodeScanner. No barcode model runs here: each image gives a task
// completed with the barcodes (or the failure) handed in, and the images processed are kept.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

import tasks.DefaultTask;
import tasks.TaskHandle;

public class BarcodeScanner {
    public final List<Object> barcodes = new ArrayList<>();
    public final List<InputImage> processed = new ArrayList<>();
    public Exception failure;
    public boolean closed;

    public TaskHandle process(InputImage image) {
        processed.add(image);
        return new DefaultTask(failure == null ? new ArrayList<>(barcodes) : null, failure);
    }

    public void close() {
        closed = true;
    }
}
