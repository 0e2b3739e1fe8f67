/*
 * Base class for a reference-counted worker that runs callables in order on taskQueue. Callers
 * acquire() before scheduling. schedule() and releaseAsync() both check that the count is positive
 * and then queue their work through eltaza. The first scheduled task calls initialize(). The
 * release that brings the count to 0 calls cleanup() and clears the initialized flag, so the next
 * task initializes again.
 */
package com.google.mlkit.common.sdkinternal;

import androidx.annotation.NonNull;
import androidx.annotation.adrastus_2;
import androidx.annotation.hemotoxin_2;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzma;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@KeepForSdk
public abstract class TaskRunner {
    @NonNull
    @KeepForSdk
    protected final meathead_2 taskQueue;
    /**
     * Read and written by steps running on taskQueue; it is true only after initialize() has
     * returned normally.
     */
    private final AtomicBoolean initialized;
    /**
     * Counts acquire() calls not yet matched by a finished release.
     */
    private final AtomicInteger refCount;

    @KeepForSdk
    @adrastus_2
    @hemotoxin_2
    public abstract void initialize() throws MlKitException;

    public TaskRunner() {
        this(new meathead_2());
    }

    @KeepForSdk
    protected TaskRunner(@NonNull meathead_2 taskQueue) {
        this.refCount = new AtomicInteger(0);
        this.initialized = new AtomicBoolean(false);
        this.taskQueue = taskQueue;
    }

    @KeepForSdk
    @hemotoxin_2
    protected abstract void cleanup();

    @KeepForSdk
    public boolean isInitialized() {
        return this.initialized.get();
    }

    @KeepForSdk
    public void release(@NonNull Executor executor) {
        releaseAsync(executor);
    }

    @KeepForSdk
    public void acquire() {
        this.refCount.incrementAndGet();
    }

    @NonNull
    @KeepForSdk
    public Task<Void> releaseAsync(@NonNull Executor executor) {
        // Checked when called, but the decrement runs later on the queue. For example, with a
        // count of 2, two releases give 1 and then 0, and only the second runs cleanup().
        Preconditions.checkState(this.refCount.get() > 0);
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        this.taskQueue.eltaza(executor, () -> {
            int remaining = this.refCount.decrementAndGet();
            Preconditions.checkState(remaining >= 0);
            // The last release tears the runner down so it is initialized again on next use
            if (remaining == 0) {
                cleanup();
                this.initialized.set(false);
            }
            zzma.zza();
            taskCompletionSource.setResult(null);
        });
        return taskCompletionSource.getTask();
    }

    @NonNull
    @KeepForSdk
    public <T> Task<T> schedule(@NonNull Executor executor, @NonNull Callable<T> callable, @NonNull CancellationToken cancellationToken) {
        Preconditions.checkState(this.refCount.get() > 0);
        if (cancellationToken.isCancellationRequested()) {
            // Already cancelled: no work is queued and the callable is never called.
            return Tasks.forCanceled();
        }
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        // Tied to the local token, so cancel() on that source cancels the returned task instead of
        // completing it.
        TaskCompletionSource<T> taskCompletionSource = new TaskCompletionSource<>(cancellationTokenSource.getToken());
        this.taskQueue.eltaza(new morwong_2(executor, cancellationToken, cancellationTokenSource, taskCompletionSource), () -> {
            if (cancellationToken.isCancellationRequested()) {
                cancellationTokenSource.cancel();
                return;
            }
            try {
                T result;
                try {
                    // Lazily initialize on the first task run
                    if (!this.initialized.get()) {
                        initialize();
                        // Set only after initialize() succeeds, so a failed initialize is tried
                        // again by the next task.
                        this.initialized.set(true);
                    }
                    if (cancellationToken.isCancellationRequested()) {
                        cancellationTokenSource.cancel();
                        return;
                    }
                    result = callable.call();
                } catch (RuntimeException e) {
                    // Unchecked failures from initialize() or the callable become code 13. An
                    // MlKitException they throw skips this catch and is handled by the outer catch
                    // unchanged.
                    throw new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e);
                }
                if (cancellationToken.isCancellationRequested()) {
                    cancellationTokenSource.cancel();
                    return;
                }
                taskCompletionSource.setResult(result);
            } catch (Exception e) {
                // A cancellation requested during the run takes precedence over the error, so the
                // task ends cancelled, not failed.
                if (cancellationToken.isCancellationRequested()) {
                    cancellationTokenSource.cancel();
                    return;
                }
                taskCompletionSource.setException(e);
            }
        });
        return taskCompletionSource.getTask();
    }
}
