package app.facetracking;

import android.graphics.Rect;
import android.media.Image;
import android.os.SystemClock;

import androidx.camera.core.SettableImageProxy;
import camerax.FrameProcessor;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.facemesh.FaceMesh;
import com.google.mlkit.vision.facemesh.FaceMeshDetector;
import com.google.mlkit.vision.facemesh.FaceMeshPoint;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.android.gms.tasks.Task;

/**
 * The face tracker's image analyzer. Each camera frame goes to the tracker's face detector, or to its
 * face-mesh detector when that is the one bind chose. The first face found is sent to the event sink
 * as a "sample" map; a frame without a face sends "noface" with the frame's mean brightness. The frame
 * is closed when detection ends, or at once when there is nothing to run it through.
 */
public final class FaceFrameAnalyzer implements FrameProcessor {
    /** Every STEP-th pixel of every STEP-th row is read for the brightness. */
    private static final int STEP = 8;

    public final FaceTracker tracker;
    public final int kind;

    public FaceFrameAnalyzer(FaceTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void analyze(SettableImageProxy frame) {
        Intrinsics.checkNotNullParameter(frame, "image");
        FaceTracker tracker = this.tracker;
        FaceDetector faceDetector = tracker.faceDetector;
        FaceMeshDetector meshDetector = tracker.faceMeshDetector;
        Image media = frame.getImage();
        // A released tracker, a frame without pixels or a tracker without a detector only hands the
        // frame back to the camera.
        if (tracker.closed || media == null || (faceDetector == null && meshDetector == null)) {
            frame.close();
            return;
        }
        int rotation = frame.getImageInfo().getRotationDegrees();
        tracker.rotation = rotation;
        // Read before detection, because the frame is closed as soon as detection completes.
        double luma = meanLuma(media);
        int width = frame.getWidth();
        int height = frame.getHeight();
        InputImage input = InputImage.fromMediaImage(media, rotation);
        Task task;
        if (faceDetector != null) {
            task = faceDetector.process(input);
        } else {
            task = meshDetector.process(input);
        }
        task.addOnSuccessListener(faces -> onFaces((List) faces, luma, width, height, rotation));
        task.addOnCompleteListener(new CloseOnComplete(frame, faceDetector != null ? 0 : 1));
    }

    private void onFaces(List faces, double luma, int width, int height, int rotation) {
        FaceTracker tracker = this.tracker;
        if (tracker.closed) {
            return;
        }
        if (faces.isEmpty()) {
            tracker.sendNoFace(luma);
            return;
        }
        List<Pair> pairs = new ArrayList<>();
        pairs.add(new Pair("type", "sample"));
        pairs.add(new Pair("ts", SystemClock.elapsedRealtime()));
        pairs.add(new Pair("w", width));
        pairs.add(new Pair("h", height));
        pairs.add(new Pair("rot", rotation));
        Object first = faces.get(0);
        if (first instanceof Face) {
            Face face = (Face) first;
            pairs.add(new Pair("box", box(face.getBoundingBox())));
            pairs.add(new Pair("yaw", face.getHeadEulerAngleY()));
            pairs.add(new Pair("pitch", face.getHeadEulerAngleX()));
            pairs.add(new Pair("roll", face.getHeadEulerAngleZ()));
            pairs.add(new Pair("smile", face.getSmilingProbability()));
            pairs.add(new Pair("leftEye", face.getLeftEyeOpenProbability()));
            pairs.add(new Pair("rightEye", face.getRightEyeOpenProbability()));
        } else {
            FaceMesh mesh = (FaceMesh) first;
            pairs.add(new Pair("box", box(mesh.getBoundingBox())));
            // x, y and z of each mesh point, one after the other.
            List<Double> points = new ArrayList<>();
            for (FaceMeshPoint point : mesh.getAllPoints()) {
                PointF3D position = point.getPosition();
                points.add((double) position.getX());
                points.add((double) position.getY());
                points.add((double) position.getZ());
            }
            pairs.add(new Pair("points", points));
        }
        Map sample = MapsKt.mapOf(pairs.toArray(new Pair[0]));
        tracker.eventSink.send(sample);
    }

    private static List<Integer> box(Rect rect) {
        List<Integer> box = new ArrayList<>();
        box.add(rect.left);
        box.add(rect.top);
        box.add(rect.right);
        box.add(rect.bottom);
        return box;
    }

    /** The mean of the sampled Y (luma) values, 0 to 255, or -1 when the image has no readable Y plane. */
    static double meanLuma(Image image) {
        try {
            Image.Plane[] planes = image.getPlanes();
            if (planes == null || planes.length == 0) {
                return -1;
            }
            ByteBuffer buffer = planes[0].getBuffer();
            int rowStride = planes[0].getRowStride();
            int pixelStride = planes[0].getPixelStride();
            long sum = 0;
            int count = 0;
            for (int row = 0; row < image.getHeight(); row += STEP) {
                for (int column = 0; column < image.getWidth(); column += STEP) {
                    int index = row * rowStride + column * pixelStride;
                    if (index >= buffer.limit()) {
                        break;
                    }
                    sum += buffer.get(index) & 0xff;
                    count++;
                }
            }
            return count == 0 ? -1 : (double) sum / count;
        } catch (IllegalStateException closed) {
            return -1;
        }
    }
}
