/*
 * Stand-in for ML Kit's Face (ML Kit face detection is not served by Maven Central here, see
 * FaceDetection): one face found in an image. The app only counts them.
 */
package com.google.mlkit.vision.face;

/**
 * Unlike ML Kit's Face, holds no bounding box.
 */
public final class Face {

    Face() {
    }
}
