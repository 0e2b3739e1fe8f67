/*
 * Stand-in for uCrop's TransformImageView (com.github.yalantis:ucrop is not served by Maven Central
 * here): an ImageView that loads a picture from a Uri in the background and shows it through a
 * matrix that can be scaled, rotated and moved. Only the members this app calls.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a picture from a Uri on a background thread, shows it through one matrix that callers
 * scale, rotate and move, and reports the load, each scale and each rotation to the listener. The
 * load is reported only once the view has been laid out with the bitmap in it.
 */
public class TransformImageView extends ImageView {

    /** Longest side a loaded picture is decoded to. */
    private static final int MAX_BITMAP_SIZE = 2048;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Matrix currentImageMatrix = new Matrix();
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected TransformImageListener transformImageListener;
    protected Bitmap bitmap;
    protected Uri imageInputUri;
    protected Uri imageOutputUri;
    private int loadGeneration;
    private boolean laidOut;
    private boolean imageShown;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformImageListener = listener;
    }

    public Uri getImageInputUri() {
        return imageInputUri;
    }

    public Uri getImageOutputUri() {
        return imageOutputUri;
    }

    /**
     * Decodes the picture at imageUri (file or content Uri) off the main thread, turned upright by
     * its EXIF orientation; the crop is later written to outputUri. A newer call wins over a load
     * still running.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) {
        final int generation = ++loadGeneration;
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                decoded = decode(context, imageUri);
                if (decoded == null) {
                    error = new IOException("Cannot decode " + imageUri);
                }
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (generation != loadGeneration) {
                    return;
                }
                if (failure != null) {
                    if (transformImageListener != null) {
                        transformImageListener.onLoadFailure(failure);
                    }
                    return;
                }
                imageInputUri = imageUri;
                imageOutputUri = outputUri;
                bitmap = result;
                imageShown = false;
                setImageBitmap(result);
                if (laidOut) {
                    onImageLaidOut();
                }
            });
        }, "ucrop-load").start();
    }

    private static Bitmap decode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The longest side is capped at a fixed 2048 pixels here, while uCrop works out its limit
        // from the screen size. For example, a 5000-pixel side gets a sample size of 4: 5000 and
        // then 2500 are over the cap, and 1250 is not.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_BITMAP_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            return null;
        }
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            orientation = new ExifInterface(in)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException | RuntimeException ignored) {
            // Not a picture format with EXIF: shown as decoded.
        }
        Matrix upright = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: upright.setScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_180: upright.setRotate(180); break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: upright.setScale(1, -1); break;
            case ExifInterface.ORIENTATION_TRANSPOSE: upright.setRotate(90); upright.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_90: upright.setRotate(90); break;
            case ExifInterface.ORIENTATION_TRANSVERSE: upright.setRotate(-90); upright.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_270: upright.setRotate(-90); break;
            default: return decoded;
        }
        Bitmap turned = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), upright, true);
        if (turned != decoded) {
            decoded.recycle();
        }
        return turned;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || !laidOut) {
            laidOut = true;
            onViewSizeChanged();
            if (bitmap != null) {
                onImageLaidOut();
            }
        }
    }

    /** Called when the view has a (new) size, before the picture is placed. */
    protected void onViewSizeChanged() {
    }

    /** Called once the picture is loaded and the view has a size: places it and reports the load. */
    protected void onImageLaidOut() {
        if (!imageShown) {
            imageShown = true;
            if (transformImageListener != null) {
                transformImageListener.onLoadComplete();
            }
        }
    }

    public boolean isImageLoaded() {
        return bitmap != null;
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        currentImageMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        float[] values = new float[9];
        currentImageMatrix.getValues(values);
        return (float) -(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        if (matrix != currentImageMatrix) {
            currentImageMatrix.set(matrix);
        }
    }

    protected void applyMatrix() {
        super.setImageMatrix(currentImageMatrix);
        invalidate();
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            currentImageMatrix.postTranslate(deltaX, deltaY);
            applyMatrix();
        }
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            applyMatrix();
            if (transformImageListener != null) {
                transformImageListener.onScale(getCurrentScale());
            }
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            currentImageMatrix.postRotate(deltaAngle, px, py);
            applyMatrix();
            if (transformImageListener != null) {
                transformImageListener.onRotate(getCurrentAngle());
            }
        }
    }
}
