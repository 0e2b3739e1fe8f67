package com.qualeren.ai.module.templates

import androidx.lifecycle.direfully_2

/**
 * Narrows whatever the wrapped producer returns to direfully_2.
 */
class OwnerCastProducer(private val ownerProducer: () -> Any?) : () -> direfully_2 {
    /**
     * An unchecked-looking hard cast: a null or non-matching owner throws ClassCastException or
     * NullPointerException here.
     */
    override fun invoke(): direfully_2 = ownerProducer() as direfully_2
}
