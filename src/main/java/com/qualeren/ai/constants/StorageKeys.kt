/*
 * Defines the string keys under which the app's cached values are stored, and a helper that
 * derives per-item keys at run time. Each key is a compile-time constant made by joining one of
 * two prefixes to a suffix. Keys named SP_ are built on SP_HOME_PREFIX and keys named FILE_ on
 * FILE_PREFIX, so each family begins with the same leading string. The object extends
 * BaseCacheKeys, so it can be passed wherever that type is expected.
 */
package com.qualeren.ai.constants

import android.text.TextUtils

import com.bribeza.cache.storage.BaseCacheKeys

import java.security.InvalidParameterException

object StorageKeys : BaseCacheKeys() {
  
  /**
   * Both prefixes end in an underscore, so a suffix that also starts with one gives a doubled
   * underscore. For example, SP_DISPLAY_RECOMMEND_TAG resolves to
   * "sp_key_home__display_recommend_tag". The resolved string, not the constant's name, is what
   * identifies an entry, so editing a suffix changes which stored value is read.
   */
  const val SP_HOME_PREFIX = "sp_key_home_"
  const val FILE_PREFIX = "file_key_"
  /**
   * Nested prefix that resolves to "file_key_cloud_", so any key built on it also starts with
   * FILE_PREFIX.
   */
  const val FILE_CLOUD_PREFIX = FILE_PREFIX + "cloud_"
  
  const val SP_FEEDBACK_LAST_MESSAGE_TIME = SP_HOME_PREFIX + "feedback_last_message_time"
  const val SP_LOGIN_USER_INFO = SP_HOME_PREFIX + "login_user_info"
  const val SP_DISPLAY_RECOMMEND_TAG = SP_HOME_PREFIX + "_display_recommend_tag"
  const val SP_TEMPLATE_GUIDE = SP_HOME_PREFIX + "template_guide"
  const val SP_AI_REWARD_COUNT = SP_HOME_PREFIX + "ai_reward_count"
  const val SP_AI_HD_GENERATE_COUNT = SP_HOME_PREFIX + "ai_hd_generate_count"
  const val SP_AI_GENERATE_COUNT = SP_HOME_PREFIX + "ai_generate_count"
  const val SP_RATE_IS_SECOND_DAY = SP_HOME_PREFIX + "rate_is_second_day"
  
  const val SP_LAST_SD_TASK_ID = SP_HOME_PREFIX + "last_sd_task_id"
  const val SP_LAST_SD_TASK_FILE = SP_HOME_PREFIX + "last_sd_task_file"
  
  /**
   * Request-timestamp keys like this one sit beside a FILE_ cache key for the same data, here
   * FILE_AI_ART_INSPIRATIONS_SUMMARY_CACHE. Because their prefixes differ, the two always resolve
   * to distinct strings.
   */
  const val SP_LAST_AI_ART_INSPIRATIONS_SUMMARY_REQUEST_TIMESTAMP =
      SP_HOME_PREFIX + "last_ai_art_inspirations_summary_request_timestamp"
  const val FILE_AI_ART_INSPIRATIONS_SUMMARY_CACHE =
      FILE_PREFIX + "_ai_art_inspirations_summary_cache"
  
  const val SP_AI_ART_INSPIRATIONS_PAGE_REQUEST_TIMESTAMP =
      SP_HOME_PREFIX + "_ai_art_inspirations_page_request_timestamp"
  
  const val SP_LAST_AI_ART_INSPIRATIONS_REQUEST_TIMESTAMP =
      SP_HOME_PREFIX + "last_ai_art_inspirations_request_timestamp"
  const val FILE_AI_ART_INSPIRATIONS_CACHE = FILE_PREFIX + "_ai_art_inspirations_cache"
  
  const val FILE_GUIDE_RANDOM_INSPIRATIONS = FILE_PREFIX + "guide_random_inspirations"
  const val FILE_RANDOM_INSPIRATIONS = FILE_PREFIX + "random_inspirations"
  
  const val SP_LAST_FOR_YOU_TEMPLATE_REQUEST_TIMESTAMP =
      SP_HOME_PREFIX + "last_for_you_template_request_timestamp"
  const val SP_AI_ART_STYLE_GUIDE_VISIBLE = SP_HOME_PREFIX + "_ai_art_style_guide_visible"
  const val SP_APP_INSTALL_TIME = SP_HOME_PREFIX + "_app_install_time"
  
  const val SP_UD_PAY_VIP_TEMPLATE = SP_HOME_PREFIX + "_ud_pay_vip_template"
  const val FILE_TEMPLATE_FOR_YOU_CACHE = FILE_PREFIX + "_template_for_you_cache"
  const val SP_VIDEO_IS_FIRST_DISPLAY = SP_HOME_PREFIX + "_video_is_first_display"
  const val SP_VIDEO_TEMPLATE_GENERATE_COUNT =
      SP_HOME_PREFIX + "_video_template_generate_count"
  
  /**
   * Same pattern again: a SP_ timestamp key paired with the FILE_ cache key on the next line.
   */
  const val SP_LAST_TEMPLATE_CATEGORY_REQUEST_TIMESTAMP =
      SP_HOME_PREFIX + "last_template_category_request_timestamp"
  const val FILE_TEMPLATE_CATEGORY_CACHE = FILE_PREFIX + "_template_category_cache"
  
  const val SP_LAST_AI_ART_STYLE_REQUEST_TIMESTAMP =
      SP_HOME_PREFIX + "last_ai_art_style_request_timestamp"
  const val FILE_AI_ART_STYLE_CACHE = FILE_PREFIX + "_ai_art_style_cache"
  
  const val FILE_AI_ART_INSPIRATIONS_CATEGORY_CACHE =
      FILE_PREFIX + "_ai_art_inspirations_category_cache"
  
  const val SP_AUTO_REMOVE_WATERMARK = SP_HOME_PREFIX + "_auto_remove_watermark"
  
  const val FILE_FEEDBACK_CACHE = FILE_PREFIX + "feedback_cache"
  
  const val FILE_SD_PROMPTS = FILE_PREFIX + "sd_prompts"
  const val FILE_PROMPT_HISTORY_LIST = FILE_PREFIX + "_prompt_history_list"
  
  const val SP_TEXT_TO_GENERATE_COUNT = SP_HOME_PREFIX + "text_to_generate_count"
  const val SP_TEXT_TO_REWARD_COUNT = SP_HOME_PREFIX + "text_to_reward_count"
  const val SP_TEXT_TO_IMG_DISPLAY = SP_HOME_PREFIX + "text_to_img_display"
  const val SP_TEXT_TO_IMG_INSPIRATION_GUIDE = SP_HOME_PREFIX + "text_to_img_inspiration_guide"
  const val SP_TEXT_TO_IMG_GENERATE_GUIDE = SP_HOME_PREFIX + "text_to_img_generate_guide"
  const val SP_TEXT_TO_IMG_HELP_GUIDE = SP_HOME_PREFIX + "text_to_img_help_guide"
  
  const val FILE_MODEL_PICTURE = FILE_PREFIX + "model_picture"
  
  const val SP_USER_BENEFIT_IMAGE_COUNT = SP_HOME_PREFIX + "user_benefit_image_count"
  const val SP_USER_BENEFIT_VIDEO_COUNT = SP_HOME_PREFIX + "user_benefit_video_count"
  
  const val FILE_INSPIRATIONS_REWARD = FILE_PREFIX + "_inspirations_reward"
  
  const val SP_AI_ART_GENERATE_COUNT = SP_HOME_PREFIX + "_ai_art_generate_count"
  const val SP_AI_ART_MULTI_BATCH_PRODUCTION =
      SP_HOME_PREFIX + "_ai_art_multi_batch_production"
  
  const val SP_AUTO_HD_EXPORT = SP_HOME_PREFIX + "_auto_hd_export"
  const val SP_AI_NSFW = SP_HOME_PREFIX + "_ai_nsfw"
  
  const val SP_GALLERY_SCAN_RESULT = SP_HOME_PREFIX + "_gallery_scan_result"
  const val SP_GALLERY_LAST_SCAN_ID = SP_HOME_PREFIX + "_gallery_last_scan_id"
  
  const val FILE_SAVE_PICTURE_CACHE = FILE_PREFIX + "_save_picture_cache"
  
  /**
   * This key is timestamp-named but built on FILE_PREFIX rather than SP_HOME_PREFIX, so it
   * resolves to "file_key_last_random_inspirations_timestamp".
   */
  const val FILE_LAST_RANDOM_INSPIRATIONS_TIMESTAMP =
      FILE_PREFIX + "last_random_inspirations_timestamp"
  
  /**
   * Concatenates the two parts with no separator. For example, combineKeys(SP_AI_REWARD_COUNT,
   * "42") returns "sp_key_home_ai_reward_count42", so any delimiter must already be part of one of
   * the arguments.
   */
  fun combineKeys(primaryKey: String, subKey: String): String {
    // TextUtils.isEmpty is true for a zero-length string, so an empty part is rejected here with
    // InvalidParameterException. Without this check, the result would equal the other part.
    if (TextUtils.isEmpty(primaryKey) || TextUtils.isEmpty(subKey)) {
      throw InvalidParameterException()
    }
    return "$primaryKey$subKey"
  }
}
