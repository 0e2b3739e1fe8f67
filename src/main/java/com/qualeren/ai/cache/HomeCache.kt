/*
 * Typed getters and setters over the YoloCache key-value store for home-screen state: usage
 * counters, one-time guide flags, request timestamps, the signed-in user, and saved lists. No
 * value is held in memory, so every read and write goes straight to YoloCache. Defaults such as 0,
 * empty string or true make a key that was never written look like a first launch. The consume
 * methods read a flag and then clear it. The day checks compare a stored time against today with
 * TimeUtils.isToday, then store the current time.
 */
package com.qualeren.ai.cache

import android.content.pm.PackageManager
import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.qualeren.ai.data.model.ExportedPicture
import com.qualeren.ai.data.model.UdPayVipTemplateBean
import com.qualeren.ai.module.aiart.bean.PromptHistory
import com.qualeren.ai.module.login.bean.response.SignInResponse
import com.bribeza.base.app.BaseApplication
import com.bribeza.cache.storage.YoloCache

object HomeCache {
    // Falls back to the package's first install time, then to now, and stores the result
    val appInstallTime: Long
        get() {
            // A value of 0 or below means no install time has been recorded yet.
            var ts = YoloCache.getLong("sp_key_home__app_install_time", 0L)
            if (ts <= 0L) {
                ts = try {
                    val app = BaseApplication.instance
                    val pm = app.packageManager
                    // Flag 0 asks for no extra package details; only firstInstallTime is read.
                    val info = pm.getPackageInfo(app.packageName, 0)
                    info.firstInstallTime
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    System.currentTimeMillis()
                }
                // Once written, later reads return this value directly. That includes the
                // current-time fallback, which stays fixed after the first read.
                YoloCache.put("sp_key_home__app_install_time", ts)
            }
            return ts
        }

    val feedbackLastMessageTime: Long
        get() = YoloCache.getLong("sp_key_home_feedback_last_message_time", 0L)

    /**
     * The property above is read-only, so writes to this key go only through this function.
     */
    fun setFeedbackLastMessageTime(ts: Long) {
        YoloCache.put("sp_key_home_feedback_last_message_time", ts)
    }

    /**
     * Each counter reads 0 when never written. The setter only overwrites, so raising a count
     * takes a read followed by a write of the new value.
     */
    var textToGenerateCount: Int
        get() = YoloCache.getInt("sp_key_home_text_to_generate_count", 0)
        set(count) {
            YoloCache.put("sp_key_home_text_to_generate_count", count)
        }

    var textToRewardCount: Int
        get() = YoloCache.getInt("sp_key_home_text_to_reward_count", 0)
        set(count) {
            YoloCache.put("sp_key_home_text_to_reward_count", count)
        }

    var aiGenerateCount: Int
        get() = YoloCache.getInt("sp_key_home_ai_generate_count", 0)
        set(count) {
            YoloCache.put("sp_key_home_ai_generate_count", count)
        }

    // The consume* functions return true only until the flag has been read once
    fun consumeTextToImgGenerateGuide(): Boolean {
        // Defaults to true, so a key that was never written counts as the guide not yet shown.
        val res = YoloCache.getBoolean("sp_key_home_text_to_img_generate_guide", true)
        // The write happens only on the first true read; later calls find false and skip it.
        if (res) {
            YoloCache.put("sp_key_home_text_to_img_generate_guide", false)
        }
        return res
    }

    fun consumeTextToImgInspirationGuide(): Boolean {
        val res = YoloCache.getBoolean("sp_key_home_text_to_img_inspiration_guide", true)
        if (res) {
            YoloCache.put("sp_key_home_text_to_img_inspiration_guide", false)
        }
        return res
    }

    fun consumeTextToImgDisplay(): Boolean {
        val res = YoloCache.getBoolean("sp_key_home_text_to_img_display", true)
        if (res) {
            YoloCache.put("sp_key_home_text_to_img_display", false)
        }
        return res
    }

    fun consumeDisplayRecommendTag(): Boolean {
        val res = YoloCache.getBoolean("sp_key_home__display_recommend_tag", true)
        if (res) {
            YoloCache.put("sp_key_home__display_recommend_tag", false)
        }
        return res
    }

    var aiRewardCount: Int
        get() = YoloCache.getInt("sp_key_home_ai_reward_count", 0)
        set(count) {
            YoloCache.put("sp_key_home_ai_reward_count", count)
        }

    /**
     * Unlike the consume methods, reading this flag does not clear it; it stays true until a
     * caller sets it false.
     */
    var textToImgHelpGuide: Boolean
        get() = YoloCache.getBoolean("sp_key_home_text_to_img_help_guide", true)
        set(isDisplay) {
            YoloCache.put("sp_key_home_text_to_img_help_guide", isDisplay)
        }

    /**
     * Defaults to true and is cleared only through setTemplateGuide, never by reading.
     */
    val templateGuide: Boolean
        get() = YoloCache.getBoolean("sp_key_home_template_guide", true)

    fun setTemplateGuide(isDisplay: Boolean) {
        YoloCache.put("sp_key_home_template_guide", isDisplay)
    }

    val aiArtMultiBatchProduction: Int
        get() = YoloCache.getInt("sp_key_home__ai_art_multi_batch_production", 0)

    fun setAiArtMultiBatchProduction(autoStatus: Int) {
        YoloCache.put("sp_key_home__ai_art_multi_batch_production", autoStatus)
    }

    fun setLastAiArtInspirationsRequestTimestamp(ts: Long) {
        YoloCache.put("sp_key_home_last_ai_art_inspirations_request_timestamp", ts)
    }

    fun getLastAiArtInspirationsRequestTimestamp(): Long {
        return YoloCache.getLong("sp_key_home_last_ai_art_inspirations_request_timestamp", 0L)
    }

    fun setLastAiArtInspirationsSummaryRequestTimestamp(ts: Long) {
        YoloCache.put("sp_key_home_last_ai_art_inspirations_summary_request_timestamp", ts)
    }

    fun getLastAiArtInspirationsSummaryRequestTimestamp(): Long {
        return YoloCache.getLong("sp_key_home_last_ai_art_inspirations_summary_request_timestamp", 0L)
    }

    fun setAiArtInspirationsPageRequestTimestamp(categoryId: String) {
        // Stores the current time instead of taking one, under a key suffixed with categoryId, so
        // each category keeps its own timestamp.
        YoloCache.put("sp_key_home__ai_art_inspirations_page_request_timestamp_$categoryId", System.currentTimeMillis())
    }

    fun getAiArtInspirationsPageRequestTimestamp(categoryId: String): Long {
        // Returns 0 for a category whose page time was never recorded.
        return YoloCache.getLong("sp_key_home__ai_art_inspirations_page_request_timestamp_$categoryId", 0L)
    }

    fun getLastAiArtStyleRequestTimestamp(): Long {
        return YoloCache.getLong("sp_key_home_last_ai_art_style_request_timestamp", 0L)
    }

    fun setLastAiArtStyleRequestTimestamp(ts: Long) {
        YoloCache.put("sp_key_home_last_ai_art_style_request_timestamp", ts)
    }

    fun getLastForYouTemplateRequestTimestamp(): Long {
        return YoloCache.getLong("sp_key_home_last_for_you_template_request_timestamp", 0L)
    }

    fun setLastForYouTemplateRequestTimestamp(ts: Long) {
        YoloCache.put("sp_key_home_last_for_you_template_request_timestamp", ts)
    }

    fun getLastTemplateCategoryRequestTimestamp(): Long {
        return YoloCache.getLong("sp_key_home_last_template_category_request_timestamp", 0L)
    }

    fun setLastTemplateCategoryRequestTimestamp(ts: Long) {
        YoloCache.put("sp_key_home_last_template_category_request_timestamp", ts)
    }

    fun setUdPayVipTemplate(template: UdPayVipTemplateBean) {
        // The whole template object is passed to YoloCache under a single key.
        YoloCache.put("sp_key_home__ud_pay_vip_template", template)
    }

    val udPayVipTemplate: UdPayVipTemplateBean?
        get() = YoloCache.getWithDefault("sp_key_home__ud_pay_vip_template", null, UdPayVipTemplateBean::class.java)

    fun setVideoTemplateGenerateCount(count: Int) {
        YoloCache.put("sp_key_home__video_template_generate_count", count)
    }

    fun getVideoTemplateGenerateCount(): Int {
        return YoloCache.getInt("sp_key_home__video_template_generate_count", 0)
    }

    fun setUserBenefitVideoCount(count: Long) {
        YoloCache.put("sp_key_home_user_benefit_video_count", count)
    }

    fun getUserBenefitVideoCount(): Long {
        return YoloCache.getLong("sp_key_home_user_benefit_video_count", 0L)
    }

    fun setUserBenefitImageCount(count: Long) {
        YoloCache.put("sp_key_home_user_benefit_image_count", count)
    }

    fun getUserBenefitImageCount(): Long {
        return YoloCache.getLong("sp_key_home_user_benefit_image_count", 0L)
    }

    fun setLoginUserInfo(user: SignInResponse?) {
        // Null removes the key, so a later getLoginUserInfo gets its fallback.
        if (user == null) {
            YoloCache.remove("sp_key_home_login_user_info")
        } else {
            YoloCache.put("sp_key_home_login_user_info", user)
        }
    }

    fun getLoginUserInfo(): SignInResponse {
        // The fallback is a new SignInResponse, which is why the return type is not nullable.
        return YoloCache.getWithDefault("sp_key_home_login_user_info", SignInResponse(), SignInResponse::class.java)
    }

    val aiHdGenerateCount: Int
        get() = YoloCache.getInt("sp_key_home_ai_hd_generate_count", 0)

    fun setAiHdGenerateCount(aiHdGenerateCount: Int) {
        YoloCache.put("sp_key_home_ai_hd_generate_count", aiHdGenerateCount)
    }

    val promptHistoryList: List<PromptHistory>
        get() = YoloCache.getWithDefault("file_key__prompt_history_list", ArrayList<PromptHistory>(), PromptHistory::class.java)

    fun setPromptHistoryList(promptHistory: List<PromptHistory>) {
        YoloCache.put("file_key__prompt_history_list", promptHistory)
    }

    val savePictureCache: List<ExportedPicture>?
        get() = YoloCache.getWithDefault("file_key__save_picture_cache", ArrayList<ExportedPicture>(), ExportedPicture::class.java)

    fun setSavePictureCache(exportedPicture: List<ExportedPicture>) {
        YoloCache.put("file_key__save_picture_cache", exportedPicture)
    }

    // Stored as a single comma-separated string
    fun setGalleryScanResult(data: List<String>) {
        YoloCache.put("sp_key_home__gallery_scan_result", TextUtils.join(",", data))
    }

    val galleryScanResult: List<String>
        get() {
            // Round trip example: ["a","b"] is stored as "a,b" and read back as two entries. An
            // entry that contains a comma comes back as several entries.
            val sequence = YoloCache.getString("sp_key_home__gallery_scan_result", "")
            val datas = ArrayList<String>()
            // The guard makes an empty stored string give an empty list, whereas "".split(",")
            // would give [""].
            if (sequence.isNotEmpty()) {
                datas.addAll(sequence.split(","))
            }
            return datas
        }

    fun setGalleryLastScanId(id: Long) {
        YoloCache.put("sp_key_home__gallery_last_scan_id", id)
    }

    fun getGalleryLastScanId(): Long {
        // Defaults to 0 when no scan id has been stored.
        return YoloCache.getLong("sp_key_home__gallery_last_scan_id", 0L)
    }

    var isAutoRemoveWatermark: Boolean
        get() = YoloCache.getBoolean("sp_key_home__auto_remove_watermark", false)
        set(isAutoRemoveWatermark) {
            YoloCache.put("sp_key_home__auto_remove_watermark", isAutoRemoveWatermark)
        }

    val lastSdTaskId: String
        get() = YoloCache.getString("sp_key_home_last_sd_task_id", "")

    fun setLastSdTaskId(taskId: String) {
        YoloCache.put("sp_key_home_last_sd_task_id", taskId)
    }

    val lastSdTaskFile: String
        get() = YoloCache.getString("sp_key_home_last_sd_task_file", "")

    fun consumeAiArtStyleGuideVisible(): Boolean {
        val res = YoloCache.getBoolean("sp_key_home__ai_art_style_guide_visible", true)
        // Unlike the consume methods above, this writes false on every call, not only when the
        // read was true.
        YoloCache.put("sp_key_home__ai_art_style_guide_visible", false)
        return res
    }

    fun consumeVideoIsFirstDisplay(): Boolean {
        val res = YoloCache.getBoolean("sp_key_home__video_is_first_display", true)
        // Same unconditional clear as consumeAiArtStyleGuideVisible.
        YoloCache.put("sp_key_home__video_is_first_display", false)
        return res
    }

    fun setLastSdTaskFile(taskFile: String) {
        YoloCache.put("sp_key_home_last_sd_task_file", taskFile)
    }

    // Returns true once per day and records the time of that call
    fun checkRateSecondDay(): Boolean {
        // Reads 0 when never stored, and TimeUtils.isToday(0) is false, so the very first call
        // returns true.
        val inputTime = YoloCache.getLong("sp_key_home_rate_is_second_day", 0L)
        if (!TimeUtils.isToday(inputTime)) {
            // Storing now makes later calls on the same day return false until the date changes.
            YoloCache.put("sp_key_home_rate_is_second_day", System.currentTimeMillis())
            return true
        }
        return false
    }

    /**
     * True on the first call of a day (QuotaLimits.resetCacheIfConnected then starts the daily
     * generation counters over), and records that day.
     */
    fun checkCountersNewDay(): Boolean {
        val lastTime = YoloCache.getLong("sp_key_home_counters_reset_time", 0L)
        // A missing key reads as 0, which is not today, so the first call ever returns true.
        if (!TimeUtils.isToday(lastTime)) {
            YoloCache.put("sp_key_home_counters_reset_time", System.currentTimeMillis())
            return true
        }
        return false
    }
}
