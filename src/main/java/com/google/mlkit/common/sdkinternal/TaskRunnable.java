/*
 * Runs a Callable and completes a task source with its value or its failure.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource taskSource;

    public TaskRunnable(Callable callable, TaskCompletionSource taskCompletionSource) {
        this.callable = callable;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        Object result;
        try {
            result = this.callable.call();
        } catch (MlKitException e) {
            this.taskSource.setException(e);
            return;
        } catch (Exception e2) {
            // Any other checked or runtime exception becomes an MlKitException with code 13; an
            // Error is not caught and leaves the task incomplete.
            this.taskSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e2));
            return;
        }
        this.taskSource.setResult(result);
    }
}
