/*
 * Defines the string values for funnel and main-action analytics, plus two senders for them.
 * AppEvent, ActionEvent and TemplateType hold the values, and each has a StringDef annotation that
 * lint uses to restrict the matching parameter; nothing is checked at runtime. logCallbackEvent
 * sends a funnel event to Firebase only, through ReportLogger.logFirebaseEvent. logAction goes
 * through ReportLogger.logEvent and so reaches both Firebase and AppsFlyer. Several AppEvent and
 * ActionEvent constants share a value, such as click_export, and differ only in which parameter
 * key they are sent under.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.StringDef
import com.bribeza.base.app.BaseApplication

object CoreReportUtil {

    private const val TAG = "CoreReportUtil"


    object Event {
        const val MAIN_ACTION = "e_main_action"
        const val FUNNEL = "funnel"
    }

    /**
     * Lists every AppEvent constant; a new AppEvent value must be added here too, or lint flags
     * callers of logCallbackEvent that pass it.
     */
    @StringDef(
        AppEvent.OPEN_APP,
        AppEvent.SHOW_EDIT_PAGE,
        AppEvent.SHOW_PURCHASE_PAGE,
        AppEvent.SHOW_HOME_PAGE,
        AppEvent.EXPORT_SUCCESS,
        AppEvent.CLICK_EXPORT,
        AppEvent.SHOW_RESULT_PAGE,
        AppEvent.TPL_START,
        AppEvent.SHOW_ALBUM_PAGE,
        AppEvent.SHOW_CHOOSE_SIZE_PAGE,
        AppEvent.SHOW_HOME_PAGE_SUCCESS,
        AppEvent.CLICK_GENERATE_PIC,
        AppEvent.CLICK_CHOOSE_PIC,
        AppEvent.CLICK_CREATE_ART_WORK,
        AppEvent.CLOSE_PURCHASE_PAGE,
        AppEvent.CLICK_PIC_TEMPLATE,
        AppEvent.TPL_SUCCESS,
    )
    annotation class CallbackAction

    /**
     * Values sent as callback_event in the funnel event.
     */
    object AppEvent {
        //打开APP，apk激活
        const val OPEN_APP = "open_app"

        //停留在编辑页
        const val SHOW_EDIT_PAGE = "show_edit_page"

        //停留在订阅页
        const val SHOW_PURCHASE_PAGE = "show_purchase_page"

        //到达首页
        const val SHOW_HOME_PAGE = "show_home_page"

        //导出成功
        const val EXPORT_SUCCESS = "export_success"

        //点击导出
        const val CLICK_EXPORT = "click_export"

        //到达结果页
        const val SHOW_RESULT_PAGE = "show_result_page"

        //模板制作时长
        const val TPL_START = "tpl_start"

        //打开系统相册页面
        const val SHOW_ALBUM_PAGE = "show_album_page"

        //停留在封面清晰度模块
        const val SHOW_CHOOSE_SIZE_PAGE = "show_choose_size_page"

        //停留在首页加载成功
        const val SHOW_HOME_PAGE_SUCCESS = "show_home_page_success"

        //首页点击1秒生图
        const val CLICK_GENERATE_PIC = "click_generate_pic"

        //点击私人相册入口
        const val CLICK_CHOOSE_PIC = "click_choose_pic"

        //点击创造入口
        const val CLICK_CREATE_ART_WORK = "click_create_art_work"

        //关闭订阅页
        const val CLOSE_PURCHASE_PAGE = "close_purchase_page"

        //首页点击封面模板
        const val CLICK_PIC_TEMPLATE = "click_pic_template"

        //封面模板生成成功
        const val TPL_SUCCESS = "tpl_success"
    }

    /**
     * Lists every ActionEvent constant, including LIMIT_DIALOG_NO_ADS; a new ActionEvent value
     * must be added here before lint accepts it in logAction.
     */
    @StringDef(
        ActionEvent.CLICK_PIC_TEMPLATE,
        ActionEvent.SHOW_FREQUENCY_LIMIT_PAGE,
        ActionEvent.SHOW_PIC_TEMPLATE_LIST,
        ActionEvent.CLICK_RE_EDIT_BTN,
        ActionEvent.WATCH_AD_NO_ADS,
        ActionEvent.CLICK_CHOOSE_PIC,
        ActionEvent.AI_PROMPT_GENERATOR_USE,
        ActionEvent.SHOW_HELP_PAGE,
        ActionEvent.CLICK_HD_BTN,
        ActionEvent.CLICK_REMOVE_WATERMARK,
        ActionEvent.CLICK_REGENERATE_BTN,
        ActionEvent.CLICK_ONE_CLICK_CREATE,
        ActionEvent.CLICK_INSPIRATION_TEMPLATE_TRY,
        ActionEvent.TPL_FAIL,
        ActionEvent.CLICK_STYLE_TEMPLATE,
        ActionEvent.CLICK_CREATE_NOT_AVAILABLE,
        ActionEvent.CLICK_EXPORT,
        ActionEvent.CLICK_INSPIRATION_TEMPLATE_PNG,
        ActionEvent.CLICK_INSPIRATION_BUTTOM,
        ActionEvent.CLICK_UNLOCK_MORE,
        ActionEvent.SHOW_ALBUM_PAGE,
        ActionEvent.CLICK_SHARE,
        ActionEvent.TPL_SUCCESS,
        ActionEvent.CLICK_CREATE_ART_WORK,
        ActionEvent.LIMIT_DIALOG_NO_ADS,
    )
    annotation class EventAction

    /**
     * Values sent as e_action; some are equal to AppEvent values, so the same string can appear in
     * both the funnel and the main-action events.
     */
    object ActionEvent {

        const val LIMIT_DIALOG_NO_ADS = "limit_dialog_no_ads"

        //首页点击模板卡片
        const val CLICK_PIC_TEMPLATE = "click_pic_template"

        //弹窗触发次数限制
        const val SHOW_FREQUENCY_LIMIT_PAGE = "show_frequency_limit_page"

        //停留在模板制作页
        const val SHOW_PIC_TEMPLATE_LIST = "show_pic_template_list"

        //点击重新编辑
        const val CLICK_RE_EDIT_BTN = "click_re-edit_btn"

        //去看广告
        const val WATCH_AD_NO_ADS = "watch_ad_no_ads"

        //点击统一图片
        const val CLICK_CHOOSE_PIC = "click_choose_pic"

        //点击ai写关键词
        const val AI_PROMPT_GENERATOR_USE = "ai_prompt_generator_use"

        //停留在教程页
        const val SHOW_HELP_PAGE = "show_help_page"

        const val CLICK_HD_BTN = "click_hd_btn"

        const val CLICK_REMOVE_WATERMARK = "click_remove_watermark"

        const val CLICK_REGENERATE_BTN = "click_regenerate_btn"

        const val CLICK_ONE_CLICK_CREATE = "click_one_click_create"

        const val CLICK_INSPIRATION_TEMPLATE_TRY = "click_inspiration_template_try"

        const val TPL_FAIL = "tpl_fail"

        const val CLICK_STYLE_TEMPLATE = "click_style_template"

        const val CLICK_CREATE_NOT_AVAILABLE = "click_create_not_available"


        const val CLICK_EXPORT = "click_export"

        const val CLICK_INSPIRATION_TEMPLATE_PNG = "click_inspiration_template_png"

        const val CLICK_INSPIRATION_BUTTOM = "click_inspiration_buttom"

        const val CLICK_UNLOCK_MORE = "click_unlock_more"

        const val SHOW_ALBUM_PAGE = "show_album_page"

        const val CLICK_SHARE = "click_share"

        const val TPL_SUCCESS = "tpl_success"

        const val CLICK_CREATE_ART_WORK = "click_create_art_work"
    }


    /**
     * Restricts the entrance of logCallbackEvent and the category of logAction to the four
     * TemplateType values.
     */
    @StringDef(
        TemplateType.AI_TPL,
        TemplateType.VIDEO_TPL,
        TemplateType.FACE_TPL,
        TemplateType.TEXT2PNG,
    )
    annotation class ReportCategory

    /**
     * Values sent as callback_entrance or e_category.
     */
    object TemplateType {

        //创造页
        const val AI_TPL = "ai_tpl"

        //封面模板
        const val VIDEO_TPL = "video_tpl"

        //换脸模板
        const val FACE_TPL = "face_tpl"

        //文生图
        const val TEXT2PNG = "text2png"
    }

    /**
     * Builds a funnel bundle whose callback_event is the action; a null entrance leaves out
     * callback_entrance rather than storing null. Example: logCallbackEvent(TPL_SUCCESS,
     * VIDEO_TPL) sends funnel with callback_event=tpl_success and callback_entrance=video_tpl.
     */
    fun logCallbackEvent(@CallbackAction action: String, @ReportCategory entrance: String? = null) {
        val bundle = Bundle()
        bundle.putString("callback_event", action)
        if (entrance != null) {
            bundle.putString("callback_entrance", entrance)
        }

        // Goes to Firebase only, with BaseApplication.instance as the context, so this call does
        // not reach AppsFlyer.
        ReportLogger.logFirebaseEvent(
            BaseApplication.instance,
            Event.FUNNEL,
            bundle
        )
    }

    /**
     * Sends e_main_action with e_action and e_category always set, and e_label and e_page only
     * when they are non-null. Example: logAction(CLICK_SHARE, AI_TPL) sends e_action=click_share
     * and e_category=ai_tpl with no label or page keys.
     */
    fun logAction(
        @EventAction action: String,
        @ReportCategory category: String,
        label: String? = null,
        page: String? = null,
    ) {
        val bundle = Bundle()
        bundle.putString("e_action", action)
        bundle.putString("e_category", category)
        if (label != null) {
            bundle.putString("e_label", label)
        }
        if (page != null) {
            bundle.putString("e_page", page)
        }
        // Through logEvent, the same bundle is also URL-encoded into a single AppsFlyer parameter.
        ReportLogger.logEvent(
            Event.MAIN_ACTION,
            bundle,
        )
    }
}
