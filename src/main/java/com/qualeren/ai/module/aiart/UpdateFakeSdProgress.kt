/*
 * Writes the percent, such as 42 as "42%", into the generating label unless the fragment has no
 * activity.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.art.ai.R

private fun updateFakeSdProgress(fragment: AiArtGeneratingFragment, percent: Int) {
    if (fragment.activity == null) {
        return
    }
    fragment.binding.progressText.text = fragment.getString(R.string.generating).format("$percent%")
}
