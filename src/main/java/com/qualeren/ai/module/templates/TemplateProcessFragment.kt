/*
 * Runs one generation task for the template screen and shows its queue and progress state until it
 * succeeds or fails. loadData starts the collectors, then calls startProcess, which reads the
 * inputs from the activity-scoped editorViewModel and passes them to sdTaskViewModel.generate. It
 * then renders the returned flow as LOADING text, SUCCESS handoff or ERROR dialog. On success the
 * picture URLs go back into editorViewModel and the screen navigates to the edit destination.
 * Failure dialogs either call startProcess again or leave through finishOrNavigateUp. While the
 * task runs, the source bitmap fills the preview and a light bar sweeps it in a loop; the animator
 * and the VIP listener are released in onDestroyView.
 */
package com.qualeren.ai.module.templates

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.qualeren.ai.base.base.BaseAutoLoadFragment
import com.qualeren.ai.base.report.AntiOutflowReport
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.report.TemplateLabelReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.setBottomMarginWithInset
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.bumptech.glide.Glide
import com.qualeren.ai.common.Status
import com.qualeren.ai.common.viewmodel.SDTaskViewModel
import com.qualeren.ai.data.model.SdTaskPicture
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.templates.bean.SDTaskStatus
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.util.navigateIfPossible
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.purchase.VipStateListener
import com.qualeren.ai.view.dialog.AiProcessExitDialog
import com.qualeren.ai.view.dialog.GenerateFailedDialog
import com.qualeren.ai.view.dialog.NetworkErrorDialog
import com.qualeren.ai.view.dialog.SdTaskWaitTipsDialog
import com.qualeren.art.ai.R
import overdrawn.TemplateProcessBinding
import com.bribeza.base.util.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TemplateProcessFragment : BaseAutoLoadFragment<TemplateProcessBinding>() {

    /**
     * Scoped to the host activity, so the inputs read in startProcess and the result stored on
     * success outlive this fragment; sdTaskViewModel below is scoped to this fragment only.
     */
    private val editorViewModel: TemplateEditorViewModel by activityViewModels()
    private val sdTaskViewModel: SDTaskViewModel by viewModels()
    private var scanAnimator: ObjectAnimator? = null
    /**
     * When the listener reports true, the VIP container becomes invisible but keeps its layout
     * space. It is added in setupListeners and removed in onDestroyView, because it writes to
     * binding.
     */
    private val vipListener = VipStateListener {
        binding.vipContainer.isInvisible = it
    }

    /**
     * Confirming cancels every task in sdTaskViewModel, logs code 4 and then leaves the screen;
     * cancelling only closes the dialog.
     */
    private fun showExitDialog() {
        AiProcessExitDialog.newInstance().apply {
            onConfirm = {
                sdTaskViewModel.cancelAll()
                dismissAllowingStateLoss()
                DebugReport.logTpl2ImgInfo(4)
                val activityList = ActivityUtils.getActivityList()
                if (activityList.size >= 2 &&
                    activityList[0]::class.java == TemplateEditorActivity::class.java &&
                    activityList[1]::class.java == TemplateEditorActivity::class.java) {
                    // Reached only when the first two entries of ActivityUtils' activity list are
                    // both TemplateEditorActivity; finishOrNavigateUp accepts a second match
                    // anywhere in the list.
                    this@TemplateProcessFragment.activity?.finish()
                } else {
                    this@TemplateProcessFragment.findNavController().navigateUp()
                }
            }
            onCancel = {
                dismissAllowingStateLoss()
            }
        }.showDialog(childFragmentManager, null)
    }

    // Finishes the activity when a second TemplateEditorActivity is on the stack, otherwise navigates up.
    private fun finishOrNavigateUp() {
        // found marks the first TemplateEditorActivity seen. A second match finishes the activity
        // and returns, so navigateUp is not also called. For example, [Main, TemplateEditor,
        // TemplateEditor] finishes, while [Main, TemplateEditor] navigates up.
        var found = false
        ActivityUtils.getActivityList().forEach {
            if (it::class.java == TemplateEditorActivity::class.java) {
                if (!found) {
                    found = true
                } else {
                    activity?.finish()
                    return
                }
            }
        }
        findNavController().navigateUp()
    }

    private fun startScanAnimation(){
        // Cancelling first keeps repeated bitmap emissions from stacking animators on the same
        // view.
        scanAnimator?.cancel()
        val targetY = (binding.preview.height - binding.lightingAnim.height)
        val animator = ObjectAnimator.ofFloat(
            binding.lightingAnim,
            "translationY",
            0f,
            targetY.toFloat()
        )
        // The sweep loops every 2000 ms until the next call or onDestroyView cancels it.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART
        animator.duration = 2000
        animator.start()
        scanAnimator = animator
    }

    companion object {
        fun newInstance() = TemplateProcessFragment()
    }

    private fun startProcess() {
        lifecycleScope.launch {
            // If the template or source file is missing, the coroutine returns silently: generate
            // is never called and the screen keeps its initial tips.
            val template = editorViewModel.template.value ?: return@launch
            val imgFile = editorViewModel.sourceFile.value ?: return@launch
            val aspectRatio = editorViewModel.selectedRatio.value
            val prompt = editorViewModel.gender.value
            val style = editorViewModel.skin.value
            DebugReport.logTpl2ImgInfo(0)
            TemplateLabelReport.logTemplateLabel(
                1, 1,
                template.contentTagId
            )
            // generate may return null; collect is then skipped, so no status ever reaches the UI.
            val flow = sdTaskViewModel.generate(
                imgFile,
                template,
                aspectRatio,
                gender = prompt,
                skin = style,
            )
            // Collection restarts each time the view reaches STARTED again. isVip is read once per
            // start, so a VIP change mid-task only changes the tip wording after the next restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val isVip = VipInfoManager.getInstance().isVip()
                flow?.collect { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            resource.data?.apply {
                                val currentTime = System.currentTimeMillis()
                                // In the queue, VIP users see the second tip once more than 5
                                // seconds have passed since startTimestamp (6000 ms elapsed gives
                                // tips2, 3000 ms gives tips1), and the progress line shows pos.
                                if (status == SDTaskStatus.IN_QUEUE) {
                                    binding.tipsText.text = if (isVip)
                                        getString(
                                            if (currentTime - startTimestamp > 5 * 1000) R.string.line_up_vip_tips2 else R.string.line_up_vip_tips1
                                        )
                                    else
                                        getString(R.string.line_up_tips1)
                                    binding.progressText.text =
                                        String.format(getString(R.string.line_up), pos)
                                } else {
                                    // The percentage is written only above 2, so earlier values
                                    // leave the previous text in place; the VIP tip switches once
                                    // process exceeds 49.
                                    if (process > 2) {
                                        binding.progressText.text =
                                            String.format(
                                                getString(R.string.generating),
                                                "$process%"
                                            )
                                    }
                                    binding.tipsText.text = if (isVip)
                                        getString(
                                            if (process > 49) R.string.progress_vip_tips2 else R.string.progress_vip_tips1
                                        )
                                    else
                                        getString(R.string.progress_tips1)
                                }
                            }
                        }
                        Status.SUCCESS -> {
                            resource.data?.apply {
                                // A SUCCESS with no URLs does nothing, and the screen stays as it
                                // is.
                                if (urls.isNotEmpty()) {
                                    CoreReportUtil.logAction("tpl_success", editorViewModel.reportCategory())
                                    binding.progressText.text =
                                        String.format(
                                            getString(R.string.generating),
                                            "100%"
                                        )
                                    DebugReport.logTpl2ImgInfo(3)
                                    // This coroutine is launched on lifecycleScope rather than
                                    // inside the STARTED block, so leaving STARTED does not cancel
                                    // the 200 ms delay or the navigation that follows.
                                    lifecycleScope.launch {
                                        delay(200)
                                        TemplateLabelReport.logTemplateLabel(
                                            2, 1,
                                            template.contentTagId
                                        )
                                        // Any exception from building the pictures, storing them
                                        // or navigating is discarded, and the screen stays on
                                        // progress.
                                        runCatching {
                                            // Every URL is paired with the same taskId from this
                                            // emission.
                                            val images = urls.map {
                                                SdTaskPicture(
                                                    taskId = resource.data!!.taskId,
                                                    url = it
                                                )
                                            }
                                            editorViewModel.setResultUrl(images)
                                            findNavController().navigateIfPossible(
                                                TemplateEditFragmentDirections.toTemplateEdit()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            DebugReport.logTpl2ImgInfo(2)
                            CoreReportUtil.logAction(
                                "tpl_fail",
                                editorViewModel.reportCategory(),
                                editorViewModel.template.value?.id
                            )
                            // The dialog is shown on this fragment's childFragmentManager, which
                            // is also where its result listener waits. true restarts generation
                            // with a fresh startProcess; false or a missing key leaves the screen.
                            GenerateFailedDialog.newInstance().apply {
                                showDialog(this@TemplateProcessFragment.childFragmentManager, null)
                                setFragmentResultListener("generateFailedRequestKey") { _, bundle ->
                                    if (bundle.getBoolean("generateFailedResultKey")) {
                                        startProcess()
                                    } else {
                                        finishOrNavigateUp()
                                    }
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * The collectors for requestState, resultEvents and taskId are launched before startProcess,
     * so they are already active when the task begins.
     */
    override fun loadData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                editorViewModel.selectedRatio.collect {
                    // The ratio is written into the preview's existing ConstraintLayout params;
                    // for example, w=3 and h=4 give "3:4".
                    val params = binding.preview.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = "${it.w}:${it.h}"
                }
            }
        }
        // This collector is not wrapped in repeatOnLifecycle, so it runs for the whole
        // lifecycleScope. A request error logs code 1 and offers the same retry-or-leave choice as
        // a generation error.
        lifecycleScope.launch {
            sdTaskViewModel.requestState.collect { resource ->
                when (resource.status) {
                    Status.ERROR -> {
                        DebugReport.logTpl2ImgInfo(1)
                        CoreReportUtil.logAction(
                            "tpl_fail",
                            editorViewModel.reportCategory(),
                            editorViewModel.template.value?.id
                        )
                        NetworkErrorDialog.newInstance().apply {
                            showDialog(this@TemplateProcessFragment.childFragmentManager, null)
                            setFragmentResultListener("networkErrorRequestKey") { _, bundle ->
                                if (bundle.getBoolean("networkErrorResultKey")) {
                                    startProcess()
                                } else {
                                    finishOrNavigateUp()
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }

        lifecycleScope.launch {
            // Every event on resultEvents is treated as a failure: it shows a message, reports
            // tpl_fail and leaves the screen.
            sdTaskViewModel.resultEvents.collect {
                showMessage(R.string.network_error, 3)
                CoreReportUtil.logAction(
                    "tpl_fail",
                    editorViewModel.reportCategory(),
                    editorViewModel.template.value?.id
                )
                finishOrNavigateUp()
            }
        }

        lifecycleScope.launch {
            // Each task id emitted is forwarded to editorViewModel.addTaskId.
            sdTaskViewModel.taskId.collect {
                editorViewModel.addTaskId(it)
            }
        }

        startProcess()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A non-null bitmap is loaded into the preview, the light bar is shown and the
                // sweep restarts after layout; null is ignored and any failure is only printed.
                editorViewModel.bitmap.collect { bitmap ->
                    if (bitmap != null) {
                        runCatching {
                            Glide.with(this@TemplateProcessFragment)
                                .load(bitmap)
                                .into(binding.preview)
                            binding.lightingAnim.show()
                            binding.lightingAnim.post {
                                startScanAnimation()
                            }
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(container: ViewGroup?): TemplateProcessBinding {
        return TemplateProcessBinding.inflate(layoutInflater, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        binding.back.addScaleClick()
        binding.back.setTopMarginWithInset(true)
        binding.vipCardBackground.setBottomMarginWithInset(true)

        // This sets the same first queue tip that LOADING would show, before the first emission
        // arrives.
        if (VipInfoManager.getInstance().isVip()) {
            binding.tipsText.text = getString(R.string.line_up_vip_tips1)
        } else {
            binding.tipsText.text = getString(R.string.line_up_tips1)
        }
    }

    override fun setupListeners() {
        binding.back.setOnClickListener {
            showExitDialog()
        }

        binding.vipCardBackground.setOnClickListener {
            PurchaseActivity.start(it.context, "template_generation")
        }
        binding.waitTips.setOnClickListener {
            AntiOutflowReport.logGeneratePage()
            SdTaskWaitTipsDialog
                .newInstance()
                .showDialog(childFragmentManager, null)
        }
        // The listener added here is removed in onDestroyView, so each view gets one registration.
        VipInfoManager.getInstance().addListener(vipListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every fragment creation, including recreation, so tpl_start can be logged
        // more than once for one task.
        CoreReportUtil.logCallbackEvent("tpl_start", editorViewModel.reportCategory())
    }

    override fun onDestroyView() {
        // Removing the listener and cancelling the sweep here stops both from touching the binding
        // after the view is gone.
        VipInfoManager.getInstance().removeListener(vipListener)
        scanAnimator?.cancel()
        scanAnimator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so system back opens the exit dialog only while this view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            }
        )
    }
}
