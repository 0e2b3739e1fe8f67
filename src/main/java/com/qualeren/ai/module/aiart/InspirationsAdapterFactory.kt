/*
 * Function object that builds a new, separate AiArtInspirationSummaryAdapter on every invocation.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.adapter.AiArtInspirationSummaryAdapter

internal object InspirationsAdapterFactory : () -> AiArtInspirationSummaryAdapter {

    override fun invoke(): AiArtInspirationSummaryAdapter {
        return AiArtInspirationSummaryAdapter()
    }

}
