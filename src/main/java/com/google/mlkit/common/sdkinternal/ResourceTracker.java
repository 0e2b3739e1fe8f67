/*
 * Closeable handle whose cleanup action is registered with a ResourceCleaner. The action always
 * runs the given Runnable. If the handle was never closed, it first logs a HANDLE_LEAKED event
 * that carries the int passed at creation. close() marks the handle closed and then runs the
 * action at once.
 */
package com.google.mlkit.common.sdkinternal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_common.zziu;
import com.google.android.gms.internal.mlkit_common.zziv;
import com.google.android.gms.internal.mlkit_common.zziz;
import com.google.android.gms.internal.mlkit_common.zzja;
import com.google.android.gms.internal.mlkit_common.zzmq;
import com.google.android.gms.internal.mlkit_common.zzmt;
import com.google.android.gms.internal.mlkit_common.zznb;

import java.io.Closeable;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

@KeepForSdk
public class ResourceTracker implements Closeable {
    /**
     * Public int constant; nothing in this class reads it.
     */
    @KeepForSdk
    public static final int API_TYPE = 1;
    private final ResourceCleaner.Cleanable cleanable;
    /**
     * Set only by close(); the cleanup action reads it to tell an explicit close from a leak.
     */
    private final AtomicBoolean closed = new AtomicBoolean();
    private final String description;

    @KeepForSdk
    public static class Factory {
        private final ResourceCleaner registry;

        public Factory(@NonNull ResourceCleaner resourceCleaner) {
            this.registry = resourceCleaner;
        }

        @NonNull
        @KeepForSdk
        public ResourceTracker create(@NonNull Object obj, int i, @NonNull Runnable runnable) {
            // Every tracker from this factory logs through the "common" logger.
            return new ResourceTracker(obj, i, this.registry, runnable, zznb.zzb("common"));
        }
    }

    ResourceTracker(Object obj, int i, ResourceCleaner resourceCleaner, Runnable runnable, zzmq eventLogger) {
        // Saved as a string so the cleanup action needs only this text, not obj.
        this.description = obj.toString();
        this.cleanable = resourceCleaner.register(obj, () -> {
            // Reached without close(): report the leaked handle
            if (!this.closed.get()) {
                String.format(Locale.ENGLISH, "%s has not been closed", this.description);
                zzja event = new zzja();
                zziv handleInfo = new zziv();
                // The int given to the constructor is what identifies the handle in the leak
                // event.
                handleInfo.zzb(zziu.zzb(i));
                event.zzh(handleInfo.zzc());
                eventLogger.zzd(zzmt.zzf(event), zziz.HANDLE_LEAKED);
            }
            // Runs on both paths, so resources are released even for a leaked handle.
            runnable.run();
        });
    }

    @Override
    public final void close() {
        // Must be set before clean(), otherwise an explicit close would be reported as a leak.
        this.closed.set(true);
        this.cleanable.clean();
    }
}
