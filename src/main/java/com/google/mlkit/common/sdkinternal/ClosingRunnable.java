/*
 * Wraps a Runnable so that a neighborless_2 made from the queue is closed after the delegate runs,
 * whether it returns or throws.
 */
package com.google.mlkit.common.sdkinternal;

public final class ClosingRunnable implements Runnable {
    public final Runnable delegate;
    public final meathead_2 queue;

    public ClosingRunnable(meathead_2 queue, Runnable runnable) {
        this.queue = queue;
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        meathead_2 queue = this.queue;
        Runnable runnable = this.delegate;
        // Made before the delegate runs, so the same object is closed on both the normal and the
        // throwing path.
        neighborless_2 neighborless = new neighborless_2(queue, null);
        try {
            runnable.run();
        } catch (Throwable th) {
            try {
                neighborless.close();
            } catch (Throwable closeError) {
                try {
                    // Called by reflection so a failure from close() can be attached to the
                    // delegate's error; the delegate's error is always the one rethrown.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, closeError);
                } catch (Exception ignored) {
                    // The close failure cannot be attached; the original error is still rethrown
                }
            }
            throw th;
        }
        neighborless.close();
    }
}
