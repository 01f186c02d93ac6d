// Stand-in for ML Kit's BarcodeScanner. No barcode model runs here: every image gives a task
// completed with no barcodes.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;

import tasks.DefaultTask;
import tasks.TaskHandle;

public class BarcodeScanner {
    public boolean closed;

    public TaskHandle process(InputImage image) {
        return new DefaultTask(new ArrayList<>(), null);
    }

    public void close() {
        closed = true;
    }
}
