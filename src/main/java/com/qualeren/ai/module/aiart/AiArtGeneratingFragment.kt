/*
 * Runs a text-to-image generation screen along one of three paths: a simulated progress bar over
 * images the host activity already holds, a sensitive-word check on the prompt, or a real task
 * whose status flow is collected while the fragment is visible. Status records go through onStatus
 * to the queue, processing and finish handlers, which rewrite the progress line and tips. Both the
 * real and simulated finishes log reports and, after 300 ms, hand URLs to onTaskList, which
 * updates HomeCache counters and navigates to the result screen. The close button and system back
 * both open an exit dialog whose confirm cancels tasks and leaves through navigateBackWithResult.
 * The fragment casts its activity to AiArtGenerateActivity in several places, so it must be hosted
 * by that activity.
 */
package com.qualeren.ai.module.aiart

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.report.ResultPageReport
import com.qualeren.ai.base.report.TemplateLabelReport
import com.qualeren.ai.base.report.AntiOutflowReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.setBottomMarginWithInset
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.viewmodel.SDTaskViewModel
import com.qualeren.ai.data.model.UdPayVipTemplateBean
import com.qualeren.ai.module.aiart.bean.PromptHistory
import com.qualeren.ai.module.aiart.viewmodel.AiArtGenerateViewModel
import com.qualeren.ai.module.aiart.viewmodel.AiArtViewModel
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.templates.bean.SDTaskRecord
import com.qualeren.ai.module.templates.bean.SDTaskStatus
import com.qualeren.ai.util.ProgressListener
import com.qualeren.ai.util.ProgressSimulator
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.purchase.VipStateListener
import com.qualeren.ai.view.dialog.AiProcessExitDialog
import com.qualeren.ai.view.dialog.SdTaskWaitTipsDialog
import com.qualeren.art.ai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import overdrawn.AiArtGeneratingBinding
import kotlin.math.min

class AiArtGeneratingFragment : BaseFragment<AiArtGeneratingBinding>() {
    
    /**
     * generateViewModel and aiArtViewModel are activity-scoped, so their state is shared with the
     * host activity and its other fragments. sdTaskViewModel is fragment-scoped, so its tasks
     * belong to this screen only.
     */
    private val generateViewModel by activityViewModels<AiArtGenerateViewModel>()
    internal val aiArtViewModel by activityViewModels<AiArtViewModel>()
    private val sdTaskViewModel by viewModels<SDTaskViewModel>()
    
    /**
     * Shows or hides the upsell card as VIP state changes. It writes to binding, so it is
     * registered in setupViews and removed in onDestroyView, before the view goes away.
     */
    private val vipListener = VipStateListener { isVip ->
        if (isVip) {
            binding.vipContainer.visibility = View.GONE
        } else {
            binding.vipContainer.visibility = View.VISIBLE
        }
    }
    
    /**
     * Drives the fake progress of startFakeSdTask and is cancelled in onDestroyView.
     */
    private val progressSimulator = ProgressSimulator()
    /**
     * Keeps the flow returned by newTxt2ImgTask, so the STARTED-repeating block collects that same
     * flow object each time the fragment becomes visible again.
     */
    private var requestTaskStatusFlow: Flow<Resource<SDTaskRecord>>? = null
    
    override fun createBinding(container: ViewGroup?): AiArtGeneratingBinding = AiArtGeneratingBinding.inflate(layoutInflater)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreReportUtil.logCallbackEvent("tpl_start", "text2png")
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        binding.close.addScaleClick()
        binding.close.setTopMarginWithInset(true)
        binding.vipCardBackground.setBottomMarginWithInset(true)
        if (VipInfoManager.getInstance().isVip()) {
            binding.tips.setBottomMarginWithInset(true)
            binding.tips.text = getString(R.string.line_up_vip_tips1)
        } else {
            binding.tips.text = getString(R.string.line_up_tips1)
        }
        // The close button goes through the same exit confirmation as the system back press.
        binding.close.setOnClickListener { onBackPressedConfirm() }
        VipInfoManager.getInstance().addListener(vipListener)
        startAnimation()
        //in_queue 状态提示刚开始提示
        binding.tips.text = if (VipInfoManager.getInstance().isVip()) {
            getString(R.string.ai_art_queue_vip_tips1)
        } else {
            getString(R.string.ai_art_queue_normal_tips1)
        }
    }
    
    override fun loadData() {
        // Network error events are collected for the whole lifecycleScope, with no lifecycle-state
        // gating.
        lifecycleScope.launch {
            sdTaskViewModel.resultEvents.collect(NetworkErrorCollector(this@AiArtGeneratingFragment))
        }
        // Sensitive-check results are collected while the lifecycle is at least CREATED. This
        // collector must be running before startSensitiveCheck fires its request.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectSensitiveCheck(this@AiArtGeneratingFragment)
            }
        }
        // isLoading takes precedence over isSelected, and a real task starts only when both are
        // false. For example, if both are true, only the fake task runs.
        val isFake = generateViewModel.isLoading
        val isSensitiveCheck = generateViewModel.isSelected
        
        if (isFake)
            startFakeSdTask()
        else if (isSensitiveCheck)
        //进行敏感词检测
            startSensitiveCheck()
        else
        //启动网络SD任务
            startNewSdTask()
        
        val lastPrompt = generateViewModel.prompt
        val lastNegativePrompt = generateViewModel.promptStyle
        // History is saved when either prompt is non-blank.
        if (lastPrompt.isNotBlank() || lastNegativePrompt.isNotBlank()) {
            //save history
            val newPromptHistory = PromptHistory(lastPrompt, lastNegativePrompt)
            val promptHistoryList = HomeCache.promptHistoryList.toMutableList()
            var refreshList = false
            // A new pair goes to the front only if no equal PromptHistory is already stored, so a
            // duplicate leaves the order unchanged. The list is then cut to 10: with 10 stored
            // plus 1 new, subList(0, 10) drops the oldest.
            if (promptHistoryList.contains(newPromptHistory).not()) {
                promptHistoryList.add(0, newPromptHistory)
                refreshList = true
            }
            if (refreshList) {
                HomeCache.setPromptHistoryList(promptHistoryList.subList(0, min(10, promptHistoryList.size)))
            }
        }
    }
    
    override fun setupListeners() {
        binding.vipCardBackground.setOnClickListener {
            PurchaseActivity.start(it.context, "template_generation")
        }
        // 等待时间较长按钮
        binding.waitTipsButton.setOnClickListener {
            AntiOutflowReport.logGeneratePage()
            val dialog = SdTaskWaitTipsDialog.newInstance()
            dialog.showDialog(childFragmentManager, null)
        }
        // A blank prompt leaves the screen at once, and the task view model is not configured.
        val taskId = generateViewModel.prompt
        val lut = generateViewModel.promptStyle
        if (taskId.isNullOrBlank()) {
            navigateBackWithResult()
            return
        }
        // promptStyle is passed on as the negative prompt.
        sdTaskViewModel.setPrompt(taskId)
        sdTaskViewModel.setNegativePrompt(lut)
    }
    
    /**
     * Logs step 0 and the label event, then asks aiArtViewModel to check the prompt. The verdict
     * arrives through the collectSensitiveCheck collector started in loadData.
     */
    internal fun startSensitiveCheck() {
        lifecycleScope.launch {
            //采集上报
            DebugReport.logText2ImgInfo(0, vipState())
            TemplateLabelReport.logTemplateLabel(1, 0, (activity as AiArtGenerateActivity).contentLabelId)
            
            //敏感词检测
            aiArtViewModel.sensitiveCheck(generateViewModel.prompt)
            
        }
    }
    
    internal fun startNewSdTask() {
        lifecycleScope.launch {
            // Values are read from generateViewModel fields and passed positionally in the order
            // newTxt2ImgTask takes them.
            val prompt = generateViewModel.aspectRatio
            // RadioItem.defaultItem() is used when no item has been chosen.
            val template = generateViewModel.radioItem?: RadioItem.defaultItem()
            val width = generateViewModel.ratio
            val height = generateViewModel.hdScale
            val seed = generateViewModel.hdLevel
            val source = generateViewModel.localMedia
            val batchSize = generateViewModel.batchSize
            
            
            requestTaskStatusFlow =
                sdTaskViewModel.newTxt2ImgTask(
                    prompt,
                    template,
                    width,
                    height,
                    seed,
                    source,
                    batchSize
                )
            // Collection stops below STARTED and starts again from the stored flow on return.
            // SdTaskCollector passes the results back to this fragment.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                requestTaskStatusFlow?.collect(SdTaskCollector(this@AiArtGeneratingFragment))
            }
        }
    }
    
    private fun startFakeSdTask() {
        binding.tips.text = if (VipInfoManager.getInstance().isVip()) {
            getString(R.string.ai_art_generate_vip_tips1)
        } else {
            getString(R.string.ai_art_generate_normal_tips1)
        }
        // The image collection is captured now and turned into a list only when the simulated run
        // completes.
        val fakeResults = (activity as AiArtGenerateActivity).images
        progressSimulator.scheduleNext(5, object : ProgressListener {
            // reset acts as the completion callback and mirrors onFinish. The activity check skips
            // all work if the simulator calls back after the fragment is detached.
            override fun reset() {
                if (activity != null) {
                    CoreReportUtil.logAction("tpl_success", "text2png")
                    CoreReportUtil.logCallbackEvent("tpl_success", "text2png")
                    binding.progressText.text = String.format(getString(R.string.generating), "100%")
                    binding.tips.text = ""
                    DebugReport.logText2ImgInfo(3, vipState())
                    TemplateLabelReport.logTemplateLabel(2, 0, (activity as AiArtGenerateActivity).contentLabelId)
                    
                    // The 300 ms delay lets "100%" show before navigation.
                    lifecycleScope.launch {
                        delay(300)
                        onTaskList(fakeResults.toList())
                    }
                }
            }
            
            override fun onProgress(curProgress: Int) {
                // The write is posted to lifecycleScope so it runs on the main dispatcher and is
                // dropped once the lifecycle is destroyed.
                lifecycleScope.launch {
                    binding.progressText.text = String.format(getString(R.string.generating), "$curProgress%")
                }
            }
        })
    }
    
    /**
     * Any status other than the three listed is ignored.
     */
    internal fun onStatus(task: SDTaskRecord) {
        when (task.status) {
            SDTaskStatus.IN_QUEUE -> onQueue(task)
            SDTaskStatus.PROCESSING -> onProcessing(task)
            SDTaskStatus.FINISH -> onFinish(task)
            else -> {
            }
        }
    }
    
    private fun onQueue(task: SDTaskRecord) {
        val currentTimestamp = System.currentTimeMillis()
        // Time in milliseconds since the task started. A VIP user at 4000 ms sees tip 1 and at
        // 6000 ms sees tip 2, while non-VIP users always see the normal tip.
        var duration = currentTimestamp - task.startTimestamp
        
        // VIP排队超过5秒后切换第二条提示
        binding.tips.text = if (VipInfoManager.getInstance().isVip()) {
            if (duration <= 5000) {
                getString(R.string.ai_art_queue_vip_tips1)
            } else {
                getString(R.string.ai_art_queue_vip_tips2)
            }
        } else {
            getString(R.string.ai_art_queue_normal_tips1)
        }
        // Shows the queue position from task.pos in the line_up format.
        binding.progressText.text = String.format(getString(R.string.line_up), task.pos)
    }
    
    private fun onProcessing(task: SDTaskRecord) {
        // 处理中状态
        val progress = task.process
        // Progress values of 2 or less leave the previous text, such as the queue line, in place.
        if (progress > 2) {
            binding.progressText.text = String.format(getString(R.string.generating), "${task.process}%")
        }
        
        binding.tips.text = if (VipInfoManager.getInstance().isVip()) {
            // 处理进度0-50%显示第一条VIP提示
            val progress = task.process
            // For VIP users, values 0 to 49 show tip 1. Anything else, including 50 and above or a
            // negative value, shows tip 2.
            if (progress in 0..49) {
                getString(R.string.ai_art_generate_vip_tips1)
            } else {
                getString(R.string.ai_art_generate_vip_tips2)
            }
        } else {
            getString(R.string.ai_art_generate_normal_tips1)
        }
    }
    
    private fun startAnimation() {
        (binding.animView.drawable as? AnimationDrawable)?.start()
    }
    
    private fun stopAnimation() {
        (binding.animView.drawable as? AnimationDrawable)?.stop()
    }
    
    /**
     * The real completion path sends the same reports as the simulated reset, then passes the
     * server URLs on.
     */
    private fun onFinish(task: SDTaskRecord) {
        CoreReportUtil.logAction("tpl_success", "text2png")
        CoreReportUtil.logCallbackEvent("tpl_success", "text2png")
        binding.progressText.text = String.format(getString(R.string.generating), "100%")
        binding.tips.text = ""
        DebugReport.logText2ImgInfo(3, vipState())
        TemplateLabelReport.logTemplateLabel(2, 0, (activity as AiArtGenerateActivity).contentLabelId)
        lifecycleScope.launch {
            delay(300)
            onTaskList(task.urls)
        }
    }
    
    /**
     * Shared end of the real and simulated paths; navigation must come last, after the results and
     * counters are stored.
     */
    internal fun onTaskList(taskList: List<String>) {
        generateViewModel.addResultUrls(taskList)
        // The reward counter grows only when the text-to-image limit has been reached. The
        // generate counter below grows on every result.
        if (QuotaLimits.isTxt2imgLimitReached()) {
            HomeCache.textToRewardCount = HomeCache.textToRewardCount+1
        }
        
        HomeCache.textToGenerateCount = HomeCache.textToGenerateCount+1
        // Together these two checks count any batch of more than one result whenever canSave is
        // true, whatever the VIP state.
        if (generateViewModel.canSave && !VipInfoManager.getInstance().isVip() && taskList.size > 1) {
            HomeCache.setAiArtMultiBatchProduction(HomeCache.aiArtMultiBatchProduction+1)
        }
        if (generateViewModel.canSave && VipInfoManager.getInstance().isVip() && taskList.size > 1) {
            HomeCache.setAiArtMultiBatchProduction(HomeCache.aiArtMultiBatchProduction+1)
        }
        // Records the session id, the type "text2img" and aspectRatio for later use.
        val udPayVipTemplateBean = UdPayVipTemplateBean(generateViewModel.sessionId, "text2img", generateViewModel.aspectRatio)
        HomeCache.setUdPayVipTemplate(udPayVipTemplateBean)
        // The batch report is sent only when batchSize is above 1.
        if (generateViewModel.batchSize > 1 ){
            ResultPageReport.reportResultPageInfo("batch_gen", generateViewModel.batchSize)
        }
        findNavController().navigate(AiArtResultDirections.actionAiArtResultFragment())
    }
    
    /**
     * Returns 1 for VIP and 0 otherwise, and is used as the state argument in the debug reports.
     */
    internal fun vipState(): Int {
        return if (VipInfoManager.getInstance().isVip()) 1 else 0
    }
    
    /**
     * getBackStackEntry throws when the result page is not on the back stack, and runCatching
     * turns that into null. In that case the activity finishes, returning the words under
     * "nsfwWords" if there are any. Otherwise the result page is popped back to and the words go
     * through the shared view model.
     */
    internal fun navigateBackWithResult(nsfwWords: List<String>? = null) {
        val entry = runCatching { findNavController().getBackStackEntry(R.id.aiArtResultFragment) }.getOrNull()
        if (entry == null) {
            //结果页不在back栈中
            if (!nsfwWords.isNullOrEmpty()) {
                val intent = Intent()
                intent.putExtra("nsfwWords", nsfwWords.toTypedArray())
                requireActivity().setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
            
        } else {
            
            findNavController().popBackStack()
            // With no words this returns right after the pop, so the view model is left unchanged.
            if (nsfwWords.isNullOrEmpty()) return
            generateViewModel.setSensitiveCheckWords(nsfwWords)
        }
    }
    
    override fun onDestroyView() {
        // Stops both callbacks before the binding is released, so neither writes to a destroyed
        // view.
        progressSimulator.cancel()
        VipInfoManager.getInstance().removeListener(vipListener)
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Bound to viewLifecycleOwner, so it is removed with the view. While it is enabled, every
        // back press opens the confirmation instead of leaving.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedConfirm()
            }
        })
    }
    
    private fun onBackPressedConfirm() {
        val dialog = AiProcessExitDialog.newInstance()
        // On confirm, the animation stops and all tasks are cancelled before the dialog closes,
        // step 4 is logged, and the screen is left.
        dialog.onConfirm = {
            stopAnimation()
            sdTaskViewModel.cancelAll()
            dialog.dismissAllowingStateLoss()
            DebugReport.logText2ImgInfo(4, vipState())
            navigateBackWithResult()
        }
        // Cancel only closes the dialog, and generation continues.
        dialog.onCancel = {
            dialog.dismissAllowingStateLoss()
        }
        dialog.showDialog(childFragmentManager, null)
    }
}
