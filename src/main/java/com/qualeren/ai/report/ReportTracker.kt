/*
 * Sends analytics events for templates and inspirations: each method builds a record through
 * ActionReportUtil from the item, an event type string and a module source, then reports it. Show
 * and click events take the module from the caller. Use and export events read the shared
 * currentModule instead. Only the click methods set that value, so a click should be reported
 * before its use or export to credit the right source.
 */
package com.qualeren.ai.report

import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse

/**
 * 数据统计跟踪器
 */
object ReportTracker {

    private val handlerName = "ActionReportHandler"
    private val preCategoryName = "PreCategory"    //分类页面列表
    private val bottomListName = "BottomList"     //底部模板列表页面
    private val secondLevelListName = "SecondlevelList"   //二级分类页面
    private val resultsListName = "ResultsList"    //模板结果页面

    private val defaultModuleName = "default"
    /**
     * Holds the source of the most recent click, or "default" if nothing has been clicked since
     * start; the last click of either kind overwrites it.
     */
    var currentModule = defaultModuleName

    fun defaultModule(): String {
        return defaultModuleName
    }

    fun preCategory(): String {
        return preCategoryName
    }

    fun bottomList(): String {
        return bottomListName
    }

    fun secondLevelList(): String {
        return secondLevelListName
    }

    fun resultsList(): String {
        return resultsListName
    }

    //数据点统计
    fun reportShow(template: AiTemplateResponse, fromCache: Boolean, module: String) {
        // Chooses the event type from where the item came from: cached items report
        // "tpl_show_cache", all others "tpl_show".
        var type = "tpl_show"
        if (fromCache) {
            type = "tpl_show_cache"
        }
        val data = ActionReportUtil.buildTemplateInfo(template, type, module)
        ActionReportUtil.report(data)
    }

    fun reportInspirationShow(inspiration: AiArtInspiration, fromCache: Boolean, module: String) {
        var type = "tpl_show"
        if (fromCache) {
            type = "tpl_show_cache"
        }
        val data = ActionReportUtil.buildInspirationInfo(inspiration, type, module)
        ActionReportUtil.report(data)
    }

    //统计点击数据点，需要指定模块来源
    fun reportClick(template: AiTemplateResponse, module: String) {
        // Stores the source here so that a later reportUse or reportExport, which take no module
        // argument, is credited to this click.
        currentModule = module
        val data = ActionReportUtil.buildTemplateInfo(template, "tpl_click", module)
        ActionReportUtil.report(data)
    }

    fun reportInspirationClick(template: AiArtInspiration, module: String) {
        currentModule = module
        val data = ActionReportUtil.buildInspirationInfo(template, "tpl_click", module)
        ActionReportUtil.report(data)
    }

    //应用时，使用点击时保存的模块来源
    fun reportUse(template: AiTemplateResponse) {
        // Uses the saved source, not a parameter: with no earlier click this reports "default",
        // and after clicks in modules A then B it reports B.
        val data = ActionReportUtil.buildTemplateInfo(template, "tpl_use", currentModule)
        ActionReportUtil.report(data)
    }

    fun reportInspirationUse(template: AiArtInspiration) {
        val data = ActionReportUtil.buildInspirationInfo(template, "tpl_use", currentModule)
        ActionReportUtil.report(data)
    }

    fun reportExport(template: AiTemplateResponse) {
        // Export reuses the source kept from the last click, just as use does.
        val data = ActionReportUtil.buildTemplateInfo(template, "tpl_export", currentModule)
        ActionReportUtil.report(data)
    }

    fun reportInspirationExport(template: AiArtInspiration) {
        val data = ActionReportUtil.buildInspirationInfo(template, "tpl_export", currentModule)
        ActionReportUtil.report(data)
    }

}
