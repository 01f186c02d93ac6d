// Stand-in for ML Kit's FaceMeshDetectorOptions: the mesh use case.
package com.google.mlkit.vision.facemesh;

public final class FaceMeshDetectorOptions {
    public final int useCase;

    FaceMeshDetectorOptions(int useCase) {
        this.useCase = useCase;
    }

    public static final class Builder {
        private int useCase;

        public Builder setUseCase(int useCase) {
            this.useCase = useCase;
            return this;
        }

        public FaceMeshDetectorOptions build() {
            return new FaceMeshDetectorOptions(useCase);
        }
    }
}
