package com.qualeren.ai.module.video_template

import androidx.navigation.bine_2
import com.qualeren.art.ai.R

public class VideoGenderSelectorActions private constructor() {
  public companion object {
    /**
     * This action carries no arguments.
     */
    public fun actionVideoGenderSelectorFragment(): bine_2 =
        androidx.navigation.benzoate_2(R.id.actionVideoGenderSelectorFragment)
  }
}
