/*
 * Fixed model type name and the file names a model folder is expected to hold.
 */
package com.google.mlkit.common.sdkinternal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class ModelFileNames {
    @NonNull
    @KeepForSdk
    public static final String IMAGE_LABELING_MODEL_TYPE = "IMAGE_LABELING";
    @NonNull
    @KeepForSdk
    public static final String LABELS_FILE_NAME = "labels.txt";
    @NonNull
    @KeepForSdk
    public static final String MANIFEST_FILE_NAME = "manifest.json";
    @NonNull
    @KeepForSdk
    public static final String MODEL_FILE_NAME = "model.tflite";

    /**
     * Private because the class only carries constants.
     */
    private ModelFileNames() {
    }
}
