/*
 * Stand-in for ML Kit's FaceDetectorOptions (ML Kit face detection is not served by Maven Central
 * here, see FaceDetection), with only the members this app calls. The platform detector behind
 * the stand-in has a single mode, so the mode settings are accepted and have no effect.
 */
package com.google.mlkit.vision.face;

import java.util.concurrent.Executor;

public final class FaceDetectorOptions {

    final Executor executor;

    private FaceDetectorOptions(Executor executor) {
        this.executor = executor;
    }

    public static final class Builder {
        private Executor executor;

        public Builder setPerformanceMode(int mode) {
            return this;
        }

        public Builder setLandmarkMode(int mode) {
            return this;
        }

        public Builder setContourMode(int mode) {
            return this;
        }

        public Builder setClassificationMode(int mode) {
            return this;
        }

        /** The executor that runs detection; without one a background thread of the detector does. */
        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(executor);
        }
    }
}
