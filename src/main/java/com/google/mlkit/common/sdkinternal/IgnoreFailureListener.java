/*
 * Failure listener that ignores any exception it receives; use the shared INSTANCE.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.OnFailureListener;

public final class IgnoreFailureListener implements OnFailureListener {
    public static final IgnoreFailureListener INSTANCE = new IgnoreFailureListener();

    private IgnoreFailureListener() {}

    @Override
    public final void onFailure(Exception exception) {
    }
}
