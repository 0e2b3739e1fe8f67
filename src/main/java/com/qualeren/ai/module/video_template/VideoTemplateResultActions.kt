package com.qualeren.ai.module.video_template

import androidx.navigation.bine_2
import com.qualeren.art.ai.R

public class VideoTemplateResultActions private constructor() {
  public companion object {
    /**
     * This action carries no arguments.
     */
    public fun actionVideoTemplateResultFragment(): bine_2 =
        androidx.navigation.benzoate_2(R.id.actionVideoTemplateResultFragment)
  }
}
