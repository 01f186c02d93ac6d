// Stand-in for the barcode scanner plugin's image-to-bitmap helper (R8 moved it into this package,
// name V5): a = the camera frame (a YUV_420_888 media image) as a Bitmap.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import androidx.camera.core.SettableImageProxy;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class V5 {
    private V5() {
    }

    public static Bitmap a(SettableImageProxy frame) {
        Image image = frame.getImage();
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        int offset = copyPlane(planes[0], width, height, nv21, 0, 1);
        // NV21 keeps V and U interleaved after the luma plane, V first.
        copyPlane(planes[2], width / 2, height / 2, nv21, offset, 2);
        copyPlane(planes[1], width / 2, height / 2, nv21, offset + 1, 2);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, jpeg);
        byte[] bytes = jpeg.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Copies a plane's pixels into out from offset, step bytes apart; returns the offset after a step-1 copy. */
    private static int copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int position = offset;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[position] = buffer.get(row * rowStride + col * pixelStride);
                position += step;
            }
        }
        return position;
    }
}
