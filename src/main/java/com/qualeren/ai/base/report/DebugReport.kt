/*
 * Sends diagnostic events, mostly straight to Firebase through ReportLogger.logFirebaseEvent with
 * BaseApplication.instance as the context, so those calls skip AppsFlyer. logVipSet is the
 * exception: it uses ReportLogger.logEvent and so also reaches AppsFlyer. Each method builds a
 * fresh Bundle from its arguments. The Event object names most events, while logIapInfo,
 * logReportBan, logInstallReport and logVipSet pass their event names as literals.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.IntDef
import com.bribeza.base.app.BaseApplication

object DebugReport {

    object Event {
        const val TXT_2_IMG = "debug_txt_2_img"
        const val TEXT2IMG_INFO = "debug_text2img_info"
        const val IMG_RENDERING_INFO = "debug_img_rendering_info"
        const val TPL2IMG_INFO = "debug_tpl2img_info"
        const val IMG2VIDEO_INFO = "debug_img2video_info"
        const val IAP_INFO_ERROR = "debug_iap_info_error"
        const val GUIDE_INFO = "debug_guide_info"
    }

    /**
     * ActionInfo, built from these, is applied only to the action of logImgRenderingInfo; the
     * other int actions here are unchecked.
     */
    const val ACTION_0 = 0
    const val ACTION_1 = 1
    const val ACTION_2 = 2

    @IntDef(ACTION_0, ACTION_1, ACTION_2)
    annotation class ActionInfo

    fun logGuideInfo(action: Int, tplType: Int) {
        val bundle = Bundle()
        bundle.putInt("action", action)
        bundle.putInt("tpl_type", tplType)
        ReportLogger.logFirebaseEvent(
            BaseApplication.instance, Event.GUIDE_INFO, bundle
        )
    }


    /**
     * Sends the action as a string, unlike the int actions of the other methods.
     */
    fun logIapInfoError(action: String) {
        val bundle = Bundle()
        bundle.putString("action", action)
        ReportLogger.logFirebaseEvent(BaseApplication.instance, Event.IAP_INFO_ERROR, bundle)
    }


    fun logTpl2ImgInfo(action: Int) {
        val bundle = Bundle()
        bundle.putInt("action", action)
        ReportLogger.logFirebaseEvent(BaseApplication.instance, Event.TPL2IMG_INFO, bundle)
    }

    fun logImg2VideoInfo(action: Int){
        val bundle = Bundle()
        bundle.putInt("action", action)
        ReportLogger.logFirebaseEvent(BaseApplication.instance, Event.IMG2VIDEO_INFO, bundle)
    }


    /**
     * @param action 0渲染成功；1渲染失败，进入排队过程；2渲染失败，排队后仍未渲染成功
     * @param imgUrl 传处理后的图片URL
     * @param duration 耗时时间 渲染成功时，统计渲染耗时 （需要加排队时间和渲染速度时间）
     */
    fun logImgRenderingInfo(@ActionInfo action: Int, imgUrl: String, duration: Long? = null) {
        // Uses the key action_info, not action. Duration is added only when given, so a call
        // without it carries just action_info and img_url; for example,
        // logImgRenderingInfo(ACTION_0, url, 1200L) adds duration=1200.
        val bundle = Bundle()
        bundle.putInt("action_info", action)
        bundle.putString("img_url", imgUrl)
        if (duration != null) {
            bundle.putLong("duration", duration)
        }
        ReportLogger.logFirebaseEvent(
            BaseApplication.instance, Event.IMG_RENDERING_INFO, bundle
        )
    }

    /**
     * @param action 埋点动作 0点击了购买 1购买成功 2购买失败 3用户取消购买
     * @param text2img Text2Img 剩余容量
     * @param img2img img2Img 剩余容量
     */
    fun logIapInfo(action: Int, text2img: Int, img2img: Int) {
        // Logs debug_iap_info, a name held outside the Event object, with both capacities sent as
        // ints next to the action.
        val bundle = Bundle()
        bundle.putInt("action", action)
        bundle.putInt("text2img", text2img)
        bundle.putInt("img2img", img2img)
        ReportLogger.logFirebaseEvent(
            BaseApplication.instance, "debug_iap_info", bundle
        )
    }

    /**
     * @param action 埋点动作 0点击了生成按钮（用户点生图的数量）1生图成功(生成成功的数量)
     * @param isVip 是否为VIP
     */
    fun logText2ImgInfo(action: Int, isVip: Int) {
        val bundle = Bundle()
        bundle.putInt("action", action)
        bundle.putInt("is_vip", isVip)
        ReportLogger.logFirebaseEvent(BaseApplication.instance, Event.TEXT2IMG_INFO, bundle)
    }

    /**
     * 上报举报限制的ban掉的国家和安装渠道
     *
     * @param installSource 用户安装渠道
     * @param county 国家
     */
    fun logReportBan(installSource: String, county: String) {
        // The install source goes under install_channel and the second argument under the key
        // county.
        val bundle = Bundle()
        bundle.putString("install_channel", installSource)
        bundle.putString("county", county)
        ReportLogger.logFirebaseEvent(
            BaseApplication.instance,
            "debug_report_ban", bundle
        )
    }

    /**
     * debug_txt_2_img事件
     */
    fun logTxt2Img() {
        val bundle = Bundle()
        // The action is always the string "1", not an int, and no argument changes it.
        bundle.putString("action", "1")
        ReportLogger.logFirebaseEvent(
            BaseApplication.instance, Event.TXT_2_IMG, bundle
        )
    }

    /**
     * 安装上报
     */
    fun logInstallReport(installSource: String, action: Int) {
        val bundle = Bundle()
        // The install source goes under get_install, and the action goes in as an int.
        bundle.putString("get_install", installSource)
        bundle.putInt("action", action)
        ReportLogger.logFirebaseEvent(
            BaseApplication.instance, "debug_install_report", bundle
        )
    }

    /**
     * vip状态调试
     *
     *  [pageSource] 0首页，1文生图，2图生图，3生成页
     *  [isVip] true vip,false非vip
     */
    fun logVipSet(pageSource: Int, isVip: Boolean) {
        val bundle = Bundle()
        bundle.putInt("page_source", pageSource)
        // Maps isVip to an int under vip_status: 1 for true, 0 for false.
        bundle.putInt("vip_status", if (isVip) 1 else 0)
        // Unlike the other methods here, this goes through logEvent, so the event also reaches
        // AppsFlyer as one encoded parameter.
        ReportLogger.logEvent("debug_vip_set_info", bundle)
    }

}
