// Stand-in for an R8-merged barcode scanner plugin lambda (kind 27): run after the detection
// timeout, it clears the controller's busy flag so the next frame is scanned.
package runnables;

import scanning.ScannerController;

public final class LatchedRunnable implements Runnable {
    public final ScannerController controller;
    public final int kind;

    public LatchedRunnable(ScannerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.busy = false;
    }
}
