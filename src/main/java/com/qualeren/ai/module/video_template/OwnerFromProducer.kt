package com.qualeren.ai.module.video_template

import androidx.lifecycle.direfully_2

internal class OwnerFromProducer(
    private val ownerProducer: () -> Any?,
) : () -> direfully_2 {
    /**
     * Unchecked cast; a producer returning another type throws ClassCastException here.
     */
    override fun invoke(): direfully_2 = ownerProducer() as direfully_2
}
