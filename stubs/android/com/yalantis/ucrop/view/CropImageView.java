/*
 * Stand-in for uCrop's CropImageView (com.github.yalantis:ucrop is not served by Maven Central
 * here): a crop frame of a target aspect ratio over the picture, which is kept covering the frame,
 * and the crop itself (the framed part of the bitmap, at most maxResultImageSizeX x Y, written to
 * the output Uri). Only the members this app calls.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends TransformImageView {

    /** A target aspect ratio of 0 takes the picture's own. */
    private float targetAspectRatio;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    protected final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /** Sets the frame's width / height and places the picture again to cover it. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (getWidth() > 0) {
            setupCropBounds();
            if (bitmap != null) {
                setupInitialImagePosition();
            }
        }
    }

    public int getMaxResultImageSizeX() {
        return maxResultImageSizeX;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public int getMaxResultImageSizeY() {
        return maxResultImageSizeY;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onViewSizeChanged() {
        setupCropBounds();
    }

    @Override
    protected void onImageLaidOut() {
        setupCropBounds();
        setupInitialImagePosition();
        super.onImageLaidOut();
    }

    /** The largest frame of the target ratio inside the view's padded area, centred. */
    private void setupCropBounds() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            cropRect.setEmpty();
            return;
        }
        float ratio = targetAspectRatio;
        if (ratio <= 0 || Float.isNaN(ratio) || Float.isInfinite(ratio)) {
            ratio = bitmap != null ? (float) bitmap.getWidth() / bitmap.getHeight() : width / height;
        }
        float frameWidth = width;
        float frameHeight = width / ratio;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * ratio;
        }
        float x = left + (width - frameWidth) / 2;
        float y = top + (height - frameHeight) / 2;
        cropRect.set(x, y, x + frameWidth, y + frameHeight);
        invalidate();
    }

    /** Keeps the current angle, scales the picture to just cover the frame and centres it there. */
    private void setupInitialImagePosition() {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        float angle = getCurrentAngle();
        currentImageMatrix.reset();
        currentImageMatrix.postRotate(angle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        RectF bounds = imageBounds();
        float scale = Math.max(cropRect.width() / bounds.width(), cropRect.height() / bounds.height());
        currentImageMatrix.postScale(scale, scale);
        bounds = imageBounds();
        currentImageMatrix.postTranslate(cropRect.centerX() - bounds.centerX(), cropRect.centerY() - bounds.centerY());
        applyMatrix();
    }

    /** The picture's bounding box on the view. */
    private RectF imageBounds() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentImageMatrix.mapRect(bounds);
        return bounds;
    }

    /** Rotates the picture around the frame's centre. */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY());
    }

    /**
     * Scales the picture up (around the frame's centre) and moves it so that it covers the whole
     * frame again. Exact for rotations by quarter turns, the ones this app makes.
     */
    public void setImageToWrapCropBounds() {
        // This jumps into place at once, while uCrop's version animates by default.
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        RectF bounds = imageBounds();
        float scale = Math.max(cropRect.width() / bounds.width(), cropRect.height() / bounds.height());
        if (scale > 1f) {
            postScale(scale, cropRect.centerX(), cropRect.centerY());
            bounds = imageBounds();
        }
        float dx = 0;
        float dy = 0;
        if (bounds.left > cropRect.left) {
            dx = cropRect.left - bounds.left;
        } else if (bounds.right < cropRect.right) {
            dx = cropRect.right - bounds.right;
        }
        if (bounds.top > cropRect.top) {
            dy = cropRect.top - bounds.top;
        } else if (bounds.bottom < cropRect.bottom) {
            dy = cropRect.bottom - bounds.bottom;
        }
        postTranslate(dx, dy);
    }

    /**
     * Cuts the framed part out of the loaded bitmap at its own resolution (scaled down to fit
     * maxResultImageSizeX x maxResultImageSizeY when both are set), compresses it to the output Uri
     * in the background and reports on the main thread.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality,
                                 BitmapCropCallback cropCallback) {
        final Bitmap source = bitmap;
        final Uri output = imageOutputUri;
        if (source == null || output == null || cropRect.isEmpty()) {
            // This failure is reported at once on the calling thread, while uCrop reports it later
            // from its crop task.
            cropCallback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        // Unlike uCrop, this does not first move the picture to cover the frame, so an uncovered
        // part of the frame gets no picture in the crop.
        final Matrix matrix = new Matrix(currentImageMatrix);
        final RectF frame = new RectF(cropRect);
        final Context context = getContext().getApplicationContext();
        final int maxX = maxResultImageSizeX;
        final int maxY = maxResultImageSizeY;
        final float scale = getCurrentScale();
        // Each call starts its own thread, where uCrop runs an AsyncTask.
        new Thread(() -> {
            try {
                int width = Math.max(1, Math.round(frame.width() / scale));
                int height = Math.max(1, Math.round(frame.height() / scale));
                if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
                    float resize = Math.min((float) maxX / width, (float) maxY / height);
                    width = Math.max(1, Math.round(width * resize));
                    height = Math.max(1, Math.round(height * resize));
                }
                Matrix toOutput = new Matrix(matrix);
                toOutput.postTranslate(-frame.left, -frame.top);
                toOutput.postScale(width / frame.width(), height / frame.height());
                Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                new Canvas(cropped).drawBitmap(source, toOutput, new Paint(Paint.FILTER_BITMAP_FLAG));

                float[] corner = {frame.left, frame.top};
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                inverse.mapPoints(corner);
                final int offsetX = Math.round(corner[0]);
                final int offsetY = Math.round(corner[1]);

                try (OutputStream out = open(context, output)) {
                    if (!cropped.compress(compressFormat, compressQuality, out)) {
                        throw new IOException("Cannot compress the crop");
                    }
                } finally {
                    cropped.recycle();
                }
                final int resultWidth = width;
                final int resultHeight = height;
                mainHandler.post(() -> cropCallback.onBitmapCropped(output, offsetX, offsetY, resultWidth, resultHeight));
            } catch (Throwable t) {
                mainHandler.post(() -> cropCallback.onCropFailure(t));
            }
        }, "ucrop-crop").start();
    }

    private static OutputStream open(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot write " + uri);
        }
        return out;
    }

    /** Dims everything outside the frame and outlines it. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        // In uCrop a separate OverlayView draws this dimming and frame, while this view draws them
        // itself.
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
