/*
 * Stand-in for ML Kit's FaceDetection entry point (com.google.mlkit:face-detection and
 * play-services-mlkit-face-detection are not served by Maven Central here). The detector it hands
 * out finds faces with the platform's android.media.FaceDetector instead of ML Kit's model.
 */
package com.google.mlkit.vision.face;

public final class FaceDetection {

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
