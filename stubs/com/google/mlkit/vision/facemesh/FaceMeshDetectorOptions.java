// Stand-in for ML Kit's FaceMeshDetectorOptions: the mesh use case (the stand-in detector has no model for it to set).
package com.google.mlkit.vision.facemesh;

public final class FaceMeshDetectorOptions {
    public static final class Builder {
        public Builder setUseCase(int useCase) {
            return this;
        }

        public FaceMeshDetectorOptions build() {
            return new FaceMeshDetectorOptions();
        }
    }
}
