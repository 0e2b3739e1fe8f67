/*
 * Queues analytics action records in memory and uploads them in background batches through
 * ApiProvider. It also builds the ActionInfo records for template and inspiration events. report
 * enqueues a record and starts an upload chain if none is running. Each link waits two seconds,
 * drains a batch, posts it and launches the next link. The reporting flag marks a running chain,
 * and pendingCount mirrors the queue's size.
 */
package com.qualeren.ai.report

import com.blankj.utilcode.util.GsonUtils
import com.qualeren.ai.data.model.ActionExtraInfo
import com.qualeren.ai.data.model.ActionInfo
import com.qualeren.ai.data.model.ActionParams
import com.qualeren.ai.http.ApiProvider
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.util.purchase.VipInfoManager
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ActionReportUtil {
    /**
     * Holds at most 5000 records. queue.put in report blocks the calling thread while the queue is
     * full.
     */
    private val queue: BlockingQueue<ActionInfo> = LinkedBlockingQueue(5000)
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Incremented after each put and decremented only when a poll returns an item, so it counts
     * records still waiting.
     */
    private val pendingCount = AtomicInteger()

    @Volatile
    private var reporting = false

    /**
     * Copied into is_fcm when a record is built, so a change affects only records built
     * afterwards.
     */
    var fcmEnabled = false

    private fun pollAction(): ActionInfo? {
        val item = queue.poll()
        if (item != null) {
            pendingCount.decrementAndGet()
        }
        return item
    }

    private fun startActionReport() {
        scope.launch(Dispatchers.IO) {
            runCatching {
                delay(2_000)
                // The chain stops here and clears the flag, so the next report call starts a fresh
                // chain.
                if (!reporting || pendingCount.get() <= 0) {
                    reporting = false
                    return@runCatching
                }
                val actions = mutableListOf<ActionInfo>()
                // With 25 pending, 21 polls take 21 records and leave 4 for the next link. Below
                // 20, the inclusive range polls pending+1 times: with 7 pending there are eight
                // polls, and a null result from the last one is skipped.
                if (pendingCount.get() >= 20) {
                    repeat(21) {
                        val item = pollAction()
                        if (item != null) {
                            actions += item
                        }
                    }
                } else {
                    for (i in 0..pendingCount.get()) {
                        val item = pollAction()
                        if (item != null) {
                            actions += item
                        }
                    }
                }
                if (actions.size <= 0) return@runCatching
                val params = ActionParams(actions)
                try {
                    ApiProvider.api().reportActions(RequestContent.create(params))
                } catch (e: Throwable) {
                    // a failed upload is dropped
                }
                // Launches a new coroutine for the next batch, and the current one ends after this
                // call.
                startActionReport()
            }
        }
    }

    fun report(action: ActionInfo) {
        queue.put(action)
        pendingCount.incrementAndGet()
        if (!reporting) {
            reporting = true
            startActionReport()
        }
    }

    /**
     * extra is stored as a JSON string built by GsonUtils. A null module becomes "default", and
     * VIP status is read at build time.
     */
    fun buildTemplateInfo(template: AiTemplateResponse, actionType: String, module: String?): ActionInfo {
        return ActionInfo().apply {
            id = template.id
            action = actionType
            ts = System.currentTimeMillis()
            extra = ActionExtraInfo().apply {
                tag_id = template.tagId
                is_fcm = ActionReportUtil.fcmEnabled
                template_type = "template"
                this.module = module ?: "default"
                isVip = VipInfoManager.getInstance().isVip()
            }.let { GsonUtils.toJson(it).toString() }
        }
    }

    /**
     * Unlike the template variant, this takes its id from styleId, records isNsfw and sets no
     * tag_id.
     */
    fun buildInspirationInfo(template: AiArtInspiration, actionType: String, module: String?): ActionInfo {
        return ActionInfo().apply {
            id = template.styleId
            action = actionType
            ts = System.currentTimeMillis()
            extra = ActionExtraInfo().apply {
                is_fcm = ActionReportUtil.fcmEnabled
                template_type = "inspiration"
                this.module = module ?: "default"
                isNsfw = template.isNsfw
                isVip = VipInfoManager.getInstance().isVip()
            }.let { GsonUtils.toJson(it).toString() }
        }
    }

    /**
     * Values meant for the actionType argument of the two build methods.
     */
    object Event {
        const val SHOW = "tpl_show"
        const val SHOW_CACHE = "tpl_show_cache"
        const val USE = "tpl_use"
        const val EXPORT = "tpl_export"
        const val CLICK = "tpl_click"
    }
}
