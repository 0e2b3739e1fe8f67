/*
 * Links cleanup actions to objects and hands them to one background thread per cleaner. create()
 * builds the cleaner, registers the cleaner itself with peroxidate_2.shoulda, and starts a daemon
 * thread that is given the reference queue and the cleanable set. register() puts each action in a
 * mesoglea_2 tied to the same queue and set.
 */
package com.google.mlkit.common.sdkinternal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ResourceCleaner {
    /**
     * Synchronized because registering threads and the cleaner thread both use this set.
     */
    private final Set cleanables = Collections.synchronizedSet(new HashSet());
    private final ReferenceQueue referenceQueue = new ReferenceQueue();

    private ResourceCleaner() {
    }

    @NonNull
    @KeepForSdk
    public static ResourceCleaner create() {
        ResourceCleaner resourceCleaner = new ResourceCleaner();
        // Registered before the thread starts, so the cleaner's own entry is already in the set
        // when the thread first runs.
        resourceCleaner.register(resourceCleaner, peroxidate_2.shoulda);
        Thread thread = new Thread(new tontru_2(resourceCleaner.referenceQueue, resourceCleaner.cleanables), "MlKitCleaner");
        // Daemon, so this thread alone does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
        return resourceCleaner;
    }

    public interface Cleanable {
        @KeepForSdk
        void clean();
    }

    @NonNull
    @KeepForSdk
    public Cleanable register(@NonNull Object obj, @NonNull Runnable runnable) {
        // The returned handle lets callers run the action early, as ResourceTracker.close() does.
        mesoglea_2 cleanable = new mesoglea_2(obj, this.referenceQueue, this.cleanables, runnable, null);
        this.cleanables.add(cleanable);
        return cleanable;
    }
}
