/*
 * Exposes a NavDirections factory for the actionRegenerate navigation action, which carries no
 * arguments.
 */
package com.qualeren.ai.module.aiart

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualeren.art.ai.R

class AiArtRegenerateDirections private constructor() {
    companion object {
        public fun actionRegenerate(): NavDirections =
            ActionOnlyNavDirections(R.id.actionRegenerate)
    }
}
