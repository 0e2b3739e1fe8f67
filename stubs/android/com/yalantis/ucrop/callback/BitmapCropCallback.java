/*
 * Stand-in for uCrop's BitmapCropCallback (com.github.yalantis:ucrop is not served by Maven Central
 * here): the result of CropImageView.cropAndSaveImage.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {

    /** The crop was written to resultUri; offsets are the crop's top-left in source pixels. */
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
