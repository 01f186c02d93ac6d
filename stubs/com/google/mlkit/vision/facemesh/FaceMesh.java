// Stand-in for ML Kit's FaceMesh: one detected face as its box and 3D mesh points.
package com.google.mlkit.vision.facemesh;

import android.graphics.Rect;

import java.util.List;

public final class FaceMesh {
    private final Rect boundingBox;
    private final List<FaceMeshPoint> points;

    public FaceMesh(Rect boundingBox, List<FaceMeshPoint> points) {
        this.boundingBox = boundingBox;
        this.points = points;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public List<FaceMeshPoint> getAllPoints() {
        return points;
    }
}
