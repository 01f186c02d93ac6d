// Stand-in for ML Kit's FaceMeshPoint: one mesh point's position.
package com.google.mlkit.vision.facemesh;

import com.google.mlkit.vision.common.PointF3D;

public final class FaceMeshPoint {
    private final PointF3D position;

    public FaceMeshPoint(PointF3D position) {
        this.position = position;
    }

    public PointF3D getPosition() {
        return position;
    }
}
