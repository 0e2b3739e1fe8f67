/*
 * Builds navigation directions for the gender-selector action, which takes no arguments, so only
 * the companion factory is exposed.
 */
package com.qualeren.ai.module.video_template

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualeren.art.ai.R

public class VideoGenderSelectorActions private constructor() {
  public companion object {
    public fun actionVideoGenderSelectorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionVideoGenderSelectorFragment)
  }
}
