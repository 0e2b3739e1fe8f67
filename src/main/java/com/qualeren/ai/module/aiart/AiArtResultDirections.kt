/*
 * Supplies a NavDirections factory for navigating by the actionAiArtResultFragment action, which
 * carries no arguments.
 */
package com.qualeren.ai.module.aiart

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualeren.art.ai.R

class AiArtResultDirections private constructor() {
    companion object {
        public fun actionAiArtResultFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionAiArtResultFragment)
    }
}
