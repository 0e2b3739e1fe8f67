package com.qualeren.ai.module.aiart.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One inspiration: a prompt with its style and generation settings and the picture made from it.
 * isReward marks the reward-ad placeholder, isEncapsulation the VIP banner placeholder, isFake an
 * entry shown from the cache before the server answered; isCache marks a cached entry.
 */
@Parcelize
data class AiArtInspiration(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("prompt")
    var prompt: String = "",
    @SerializedName("negative_prompt")
    var negativePrompt: String = "",
    @SerializedName("style")
    var style: String = "",
    @SerializedName("style_id")
    var styleId: String = "",
    // Re-edit from the result page passes only style, its style id; the panel selects this one.
    @SerializedName("relation_style_id")
    var relationStyleId: String = style,
    @SerializedName("tag_id")
    var tagId: String = "",
    @SerializedName("content_tag_id")
    var contentTagId: String = "",
    @SerializedName("convert_image")
    var convertImage: String = "",
    @SerializedName("reward_images")
    var rewardImages: List<String> = emptyList(),
    @SerializedName("is_reward")
    var isReward: Boolean = false,
    @SerializedName("is_nsfw")
    var isNsfw: Int = 0,
    @SerializedName("is_vip_tpl")
    var isVipTpl: Int = 0,
    @SerializedName("steps")
    var steps: Int = 30,
    @SerializedName("cfg_scale")
    var cfgScale: Double = 7.0,
    @SerializedName("denoising_strength")
    var denoisingStrength: Double = 0.5,
    @SerializedName("image_count")
    var imageCount: Int = 1,
    @SerializedName("selected_mod_id")
    var selectedModId: String? = null,
    var isFake: Boolean = false,
    var isCache: Boolean = false,
    var isEncapsulation: Boolean = false,
) : Parcelable
