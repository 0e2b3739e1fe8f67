/*
 * Groups analytics event names as string constants, sorted into nested objects for ad scenes, ad
 * scene limits and page views. Because each is a const val, its value is copied into the calling
 * code at compile time. Changing a string therefore changes the name used at every call site, but
 * only after those callers are recompiled.
 */
package com.qualeren.ai.base.i18n.constants

object AnalyticsEvents {
    // 广告场景事件
    object AdSceneEvents {
        /**
         * Ad scene values share the ad_scenes_ prefix with the limit events below, so the prefix
         * alone does not tell the two groups apart.
         */
        const val HOT_START_APP = "ad_scenes_hot_start_app"
        const val CLOSE_PURCHASE_PAGE = "ad_scenes_close_purchase_page"
        const val TPL_COMPLETED = "ad_scenes_tpl_completed"
        const val TXT2IMG_COMPLETED = "ad_scenes_txt2img_completed"
    }

    // 广告场景限制相关事件
    object AdSceneLimitEvents {
        /**
         * ViewEvents also has a GENERATE_HD_IMAGE, with a different value, so callers must qualify
         * it with its nested object.
         */
        const val GENERATE_HD_IMAGE = "ad_scenes_generate_hd_image"
        const val REMOVE_WATERMARK = "ad_scenes_remove_watermark"
        const val TXT2IMG_LIMIT_COUNT = "ad_scenes_txt2img_limit_count"
        const val TPL_LIMIT_COUNT = "ad_scenes_tpl_limit_count"
    }

    // 页面浏览事件
    object ViewEvents {
        /**
         * Unlike the ad groups, these values have no shared prefix. Each is exactly the constant
         * name in lower case.
         */
        const val COLD_START_APP = "cold_start_app"
        const val FIRST_COLD_START_APP = "first_cold_start_app"
        const val UNLOCK_MORE = "unlock_more"

        /**
         * Text-to-image names use both the TEXT2IMG and TXT2IMG spellings. Keep each value exactly
         * as written, since reports already keyed on it would split if it changed.
         */
        const val TEXT2IMG_LIMIT_DIALOG = "text2img_limit_dialog"
        const val TEXT2IMG_LIMIT_DIALOG_NO_AD = "text2img_limit_dialog_no_ad"
        const val TEXT2IMG_LIMIT_DIALOG_FORCE_SHOW = "text2img_limit_dialog_force_show"
        const val TXT2IMG_TAB_TOP = "txt2img_tab_top"
        const val TXT2IMG_BATCH_GEN = "txt2img_batch_gen"
        const val TXT2IMG_NSFW = "txt2img_nsfw"
        const val TXT2IMG_NSFW_LIMIT = "txt2img_nsfw_limit"

        /**
         * The image-to-image group mirrors the text-to-image limit dialogs but has no force-show
         * variant.
         */
        const val IMG2IMG_LIMIT_DIALOG = "img2img_limit_dialog"
        const val IMG2IMG_LIMIT_DIALOG_NO_AD = "img2img_limit_dialog_no_ad"
        const val IMG2IMG_TAB_TOP = "img2img_tab_top"
        const val IMG2IMG_BATCH_RECREATE = "img2img_batch_recreate"
        const val IMG2IMG_NSFW = "img2img_nsfw"

        const val VIDEO_TEMPLATE = "video_template"
        const val VIDEO_TEMPLATE_ADD_TIMES = "video_template_add_times"
        const val VIDEO_TAB_TOP = "video_tab_top"

        const val TEMPLATE_CATEGORY_LIST = "template_category_list"
        const val TEMPLATE_GENERATION = "template_generation"

        const val VIP_UPGRADE = "vip_upgrade"
        const val VIP_SIZE_CHOOSE = "vip_size_choose"
        const val SETTINGS_VIP_CARD = "settings_vip_card"
        const val GENERATE_HD_IMAGE = "generate_hd_image"
        const val DIALOG_REMOVE_WATERMARK = "dialog_remove_watermark"
        const val SETTING_REMOVE_WATERMARK = "setting_remove_watermark"
        /**
         * The HD variants differ only by their x2 or x3 suffix.
         */
        const val TXT2IMG_HD_X2 = "txt2img_hd_x2"
        const val TXT2IMG_HD_X3 = "txt2img_hd_x3"

        const val ONE_CLICK_GO_CREATE = "one_click_go_create"
        const val MINE_VIP_NAMEPLATE = "mine_vip_nameplate"

        // Prompt
        const val VIEW_PROMPT_WORDS = "view_prompt_words"
        const val AI_ART_RESULT_COPY_PROMPT = "ai_art_result_copy_prompt"
        const val TXT2IMG_NEGATIVE_PROMPT = "txt2img_negative_prompt"

        // 高级设置
        const val TEXT2IMG_PREMIUM_SETTING = "text2img_premium_setting"
    }
}
