/*
 * Stand-in for ML Kit's FaceDetector (ML Kit face detection is not served by Maven Central here,
 * see FaceDetection): process() looks for faces in the image's bitmap with the platform's
 * android.media.FaceDetector, on the options' executor or a background thread, and completes its
 * Task with one Face per face found. Only the members this app calls.
 */
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceDetector implements Closeable {

    private static final int MAX_FACES = 10;

    private final Executor executor;
    private final ExecutorService ownExecutor;
    private volatile boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        if (options.executor != null) {
            executor = options.executor;
            ownExecutor = null;
        } else {
            ownExecutor = Executors.newSingleThreadExecutor();
            executor = ownExecutor;
        }
    }

    public Task<List<Face>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        return Tasks.call(executor, () -> detect(image.getBitmapInternal(), image.getRotationDegrees()));
    }

    @Override
    public void close() {
        closed = true;
        if (ownExecutor != null) {
            ownExecutor.shutdown();
        }
    }

    private static List<Face> detect(Bitmap source, int rotationDegrees) {
        if (source == null) {
            return Collections.emptyList();
        }
        Bitmap upright = source;
        if (rotationDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        // The platform detector wants an RGB_565 bitmap of even width.
        int width = upright.getWidth() & ~1;
        int height = upright.getHeight();
        if (width < 2 || height < 1) {
            return Collections.emptyList();
        }
        // An odd width loses its last pixel column here, while ML Kit reads the whole image.
        Bitmap rgb565 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        new android.graphics.Canvas(rgb565).drawBitmap(upright, 0f, 0f, null);

        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(width, height, MAX_FACES).findFaces(rgb565, found);
        List<Face> faces = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            if (found[i] != null) {
                faces.add(new Face());
            }
        }
        return faces;
    }
}
