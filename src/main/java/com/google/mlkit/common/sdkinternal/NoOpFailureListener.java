/*
 * Failure listener that does nothing with the exception it gets; use the shared INSTANCE.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

    private NoOpFailureListener() {}

    @Override
    public final void onFailure(Exception exception) {
    }
}
