package com.google.mlkit.common.sdkinternal;

import android.content.Context;

/**
 * Component factory building the context-bound object from the container's Context.
 */
public final class ContextBoundFactory implements com.google.firebase.components.microsecond_2 {
    public static final ContextBoundFactory INSTANCE = new ContextBoundFactory();

    private ContextBoundFactory() {
    }

    @Override
    public final Object benzoate(com.google.firebase.components.tepee_2 container) {
        return new maelstrom_2(container.benzoate(Context.class));
    }
}
