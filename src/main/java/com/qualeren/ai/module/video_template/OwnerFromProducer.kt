/*
 * Casts the producer's result to ViewModelStoreOwner, and the cast throws when that result is null
 * or of another type.
 */
package com.qualeren.ai.module.video_template

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerFromProducer(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
