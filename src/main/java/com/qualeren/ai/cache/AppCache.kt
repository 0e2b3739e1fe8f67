/*
 * Saves and reloads cached app data through YoloCache under fixed string keys, with each getter
 * reading the same key literal its saver writes. List getters pass an empty list as the default
 * and the element class alongside it, so a key that was never saved yields an empty list.
 * Timestamp getters read a Long with 0L as the default. The object keeps no state of its own, so
 * every read and write goes straight to YoloCache.
 */
package com.qualeren.ai.cache

import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.ai.module.feedback.bean.FeedbackMessage
import com.qualeren.ai.module.home.bean.ModelPicture
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.bribeza.cache.storage.YoloCache

object AppCache {
    fun saveFeedbackMessages(list: List<FeedbackMessage>) {
        // Writes the whole list under the key, replacing whatever list was stored there before.
        YoloCache.put("file_key_feedback_cache", list)
    }

    fun getFeedbackMessages(): List<FeedbackMessage> {
        return YoloCache.getWithDefault(
            "file_key_feedback_cache",
            arrayListOf<FeedbackMessage>(), FeedbackMessage::class.java
        )
    }

    fun saveTemplateCategories(data: List<TemplateCategoryResponse>) {
        YoloCache.put("file_key__template_category_cache", data)
    }

    /**
     * Return type is nullable even though an empty list is passed as the default, so callers must
     * still handle null.
     */
    fun getTemplateCategories(): MutableList<TemplateCategoryResponse>? {
        return YoloCache.getWithDefault(
            "file_key__template_category_cache",
            arrayListOf<TemplateCategoryResponse>(), TemplateCategoryResponse::class.java
        )
    }

    /**
     * The key is the prefix with params appended and no separator, so params "abc" reads
     * "file_key__template_for_you_cache" + "abc". Each params value gets its own entry, and an
     * empty params string uses the bare prefix.
     */
    fun getTemplateForYou(params: String): MutableList<AiTemplateResponse>? {
        return YoloCache.getWithDefault(
            "file_key__template_for_you_cache" + params,
            arrayListOf<AiTemplateResponse>(), AiTemplateResponse::class.java
        )
    }

    fun saveTemplateForYou(params: String, data: List<AiTemplateResponse>) {
        // Must receive the same params string as getTemplateForYou, or the saved list is stored
        // under a key that reader never uses.
        YoloCache.put("file_key__template_for_you_cache" + params, data)
    }

    fun saveRandomInspirations(data: List<AiArtInspiration>) {
        YoloCache.put("file_key_random_inspirations", data)
    }

    fun getRandomInspirations(): List<AiArtInspiration> {
        return YoloCache.getWithDefault(
            "file_key_random_inspirations",
            arrayListOf<AiArtInspiration>(), AiArtInspiration::class.java
        )
    }


    /**
     * Uses a key separate from the random inspirations, so the two lists of the same type never
     * overwrite each other.
     */
    fun saveInspirationsReward(data: List<AiArtInspiration>) {
        YoloCache.put("file_key__inspirations_reward", data)
    }

    fun getInspirationsReward(): List<AiArtInspiration> {
        return YoloCache.getWithDefault(
            "file_key__inspirations_reward",
            arrayListOf<AiArtInspiration>(), AiArtInspiration::class.java
        )
    }

    fun getModelPictures(): List<ModelPicture> {
        return YoloCache.getWithDefault(
            "file_key_model_picture",
            arrayListOf<ModelPicture>(), ModelPicture::class.java
        )
    }

    fun saveModelPictures(list: List<ModelPicture>) {
        YoloCache.put("file_key_model_picture", list)
    }

    fun saveSdPrompts(list: List<SdPromptResponse>) {
        YoloCache.put("file_key_sd_prompts", list)
    }

    fun getSdPrompts(): List<SdPromptResponse> {
        return YoloCache.getWithDefault(
            "file_key_sd_prompts",
            arrayListOf<SdPromptResponse>(), SdPromptResponse::class.java
        )
    }

    fun saveLastRandomInspirationsTimestamp(timestamp: Long) {
        YoloCache.put("file_key_last_random_inspirations_timestamp", timestamp)
    }

    /**
     * Returns 0L when no timestamp has been saved, so the "never" case compares as older than any
     * real time.
     */
    fun getLastRandomInspirationsTimestamp(): Long {
        return YoloCache.getLong("file_key_last_random_inspirations_timestamp", 0L)
    }

    fun saveGuideRandomInspirations(data: List<AiArtInspiration>) {
        // Kept under its own key, apart from the random and reward inspiration lists.
        YoloCache.put("file_key_guide_random_inspirations", data)
    }

    fun getGuideRandomInspirations(): List<AiArtInspiration> {
        return YoloCache.getWithDefault(
            "file_key_guide_random_inspirations",
            arrayListOf<AiArtInspiration>(), AiArtInspiration::class.java
        )
    }

    /** When the SD prompts were last fetched (ms); 0 when never. */
    fun saveSdPromptsTimestamp(timestamp: Long) {
        // This key uses the "sp_key_" prefix instead of "file_key_", so any other reader must copy
        // this literal exactly.
        YoloCache.put("sp_key_sd_prompts_timestamp", timestamp)
    }

    fun getSdPromptsTimestamp(): Long {
        return YoloCache.getLong("sp_key_sd_prompts_timestamp", 0L)
    }
}
