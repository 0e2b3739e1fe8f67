/*
 * Builds navigation directions for the template-result action, which carries no arguments, through
 * the companion factory only.
 */
package com.qualeren.ai.module.video_template

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualeren.art.ai.R

public class VideoTemplateResultActions private constructor() {
  public companion object {
    public fun actionVideoTemplateResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionVideoTemplateResultFragment)
  }
}
