/*
 * Component factory, shared through a single instance, that builds a SharedPrefManager from the
 * Context in the container.
 */
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

public final class ContextBoundFactory implements com.google.firebase.components.ComponentFactory {
    public static final ContextBoundFactory INSTANCE = new ContextBoundFactory();

    /**
     * Private so that INSTANCE is the only instance.
     */
    private ContextBoundFactory() {
    }

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        return new SharedPrefManager(container.get(Context.class));
    }
}
