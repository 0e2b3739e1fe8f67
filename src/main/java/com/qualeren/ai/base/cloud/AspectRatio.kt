package com.qualeren.ai.base.cloud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The size choices of each kind of generation: text to image, template image to image and template
 * video.
 */
data class AspectRatio(
    @SerializedName("txt2img")
    val txt2img: List<RadioItem> = listOf(
        RadioItem("1:1", 512, 512),
        RadioItem("2:3", 512, 768),
        RadioItem("3:2", 768, 512),
        RadioItem("3:4", 576, 768, 1),
        RadioItem("4:3", 768, 576, 1),
        RadioItem("9:16", 576, 1024, 1),
        RadioItem("16:9", 1024, 576, 1),
    ),
    @SerializedName("tpl_img2img")
    val tplImg2img: List<RadioItem> = listOf(
        RadioItem("1:1", 512, 512),
        RadioItem("2:3", 512, 768),
        RadioItem("3:4", 576, 768),
    ),
    @SerializedName("deforum2video")
    val deforum2video: List<RadioItem> = listOf(
        RadioItem("1:1", 640, 640),
        RadioItem("9:16", 576, 1024),
    ),
) : Serializable
