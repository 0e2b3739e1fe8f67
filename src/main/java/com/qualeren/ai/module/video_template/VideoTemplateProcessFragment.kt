/*
 * Runs the waiting screen for a video template generation job. It copies the chosen template,
 * ratio and inputs from the activity-scoped editor view model into a task view model, starts the
 * task, and turns the task's status stream into progress text. On success it stores the result
 * pictures in the editor view model and moves to the result screen. On error it shows a toast or
 * message, reports the failure, pops back and clears the task. The close button and system back
 * both lead to one confirmation dialog that can cancel the task.
 */
package com.qualeren.ai.module.video_template

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.report.AntiOutflowReport
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.report.TemplateLabelReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.setBottomInsetPadding
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.common.Status
import com.qualeren.ai.common.viewmodel.VideoSDTaskViewModel
import com.qualeren.ai.data.model.SdTaskPicture
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.templates.bean.SDTaskStatus
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.util.CustomToast
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.purchase.VipStateListener
import com.qualeren.ai.util.navigateIfPossible
import com.qualeren.ai.view.dialog.AiProcessExitDialog
import com.qualeren.ai.view.dialog.SdTaskWaitTipsDialog
import com.qualeren.ai.view.dialog.VideoBackgroundProcessDialog
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import overdrawn.FragmentVideoTemplateProcessBinding

class VideoTemplateProcessFragment : BaseFragment<FragmentVideoTemplateProcessBinding>() {

    /**
     * The task view model is scoped to the first running activity whose class name equals
     * HomeActivity's qualified name, so it can outlive this fragment and keep the task's state. If
     * no such activity is in the list, it falls back to the fragment itself and dies with it.
     */
    private val sdTaskViewModel: VideoSDTaskViewModel by viewModels(ownerProducer = {
        val activity = ActivityUtils.getActivityList().firstOrNull {
            (it as Activity).javaClass.name == HomeActivity::class.qualifiedName
        }
        (activity as? ComponentActivity) ?: this
    })

    /**
     * Shared with the other template screens in the same activity; it supplies the inputs and
     * receives the results.
     */
    private val templateEditorViewModel: TemplateEditorViewModel by activityViewModels()

    /**
     * Kept in a field so the same instance can be added in setupListeners and removed in
     * onDestroyView.
     */
    private val vipObserver = VipStateListener { isVip -> onVipStateChanged(isVip) }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        binding.close.addScaleClick()
        binding.close.setTopMarginWithInset(true)
        binding.vipCardBackground.setBottomInsetPadding(true)

        // The underlined link opens a dialog that reports its choice under the key
        // "videoBackgroundProcessKey". A true "result" starts HomeActivity, while the task view
        // model may keep running under that activity's scope.
        binding.viewLater.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                val dialog = VideoBackgroundProcessDialog.newInstance()
                dialog.showDialog(childFragmentManager, null)
                // The listener is registered right after showDialog, so it is in place before the
                // user can answer.
                dialog.setFragmentResultListener("videoBackgroundProcessKey") { _, bundle ->
                    val shouldExit = bundle.getBoolean("result")
                    if (shouldExit) {
                        val intent = Intent(requireContext(), HomeActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        }

        // 启动加载动画
        startLoadingAnimation()
    }

    override fun createBinding(
        container: ViewGroup?,
    ): FragmentVideoTemplateProcessBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentVideoTemplateProcessBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view or task is set up, so the flag is false
        // before loadData starts a task.
        sdTaskViewModel.setCanSave(false)
    }

    override fun onDestroyView() {
        // Balances the addListener call in setupListeners, so a destroyed view is not called back.
        VipInfoManager.getInstance().removeListener(vipObserver)
        super.onDestroyView()
    }

    override fun setupListeners() {
        // 关闭按钮 - 显示退出确认对话框
        binding.close.setOnClickListener {
            showExitDialog()
        }
        binding.becomePro.setOnClickListener {
            PurchaseActivity.start(it.context, "template_generation")
        }
        binding.waitTips.setOnClickListener {
            AntiOutflowReport.logGeneratePage()
            val dialog = SdTaskWaitTipsDialog.newInstance()
            dialog.showDialog(childFragmentManager, null)
        }
        // Registered here and removed in onDestroyView; each pair must stay matched, or listeners
        // pile up on the shared VipInfoManager instance.
        VipInfoManager.getInstance().addListener(vipObserver)
    }

    private fun onVipStateChanged(isVip: Boolean?) {

    }

    /**
     * Starts three coroutines on the fragment's lifecycleScope, not the view's. The template and
     * ratio are read once at this moment, so later edits in the editor view model don't reach the
     * task.
     */
    override fun loadData() {
        // 初始化SD任务配置
        sdTaskViewModel.setTemplate(
            templateEditorViewModel.template.value
        )

        sdTaskViewModel.setSelectedRatio(
            templateEditorViewModel.selectedRatio.value
        )

        // Forwards every target path the task emits into the editor view model, for as long as the
        // fragment lives.
        lifecycleScope.launch {
            sdTaskViewModel.targetPathStream
                .collect { value ->
                    templateEditorViewModel.setAwsImageData(value)
                }
        }

        // 开始创建任务
        lifecycleScope.launch {
            val template = templateEditorViewModel.template.value
            val selectedImage = templateEditorViewModel.sourceFile.value

            // If either the template or the source file is null, no task is created. The status
            // collector below then only sees whatever state the task view model already holds.
            if (template != null && selectedImage != null) {
                val styleItem = templateEditorViewModel.selectedRatio.value
                val prompt = templateEditorViewModel.gender.value
                val negativeText = templateEditorViewModel.skin.value

                // 上报开始生成
                DebugReport.logImg2VideoInfo(0)
                // 模版开始生成
                TemplateLabelReport.logTemplateLabel(
                    1,
                    2,
                    template.contentTagId
                )

                // Sends the gender value as the prompt and the skin value as the negative text, in
                // this argument order.
                sdTaskViewModel.newVideoTemplateTask(
                    selectedImage,
                    template,
                    styleItem,
                    prompt,
                    negativeText
                )
            }
        }

        // 监听当前ViewModel的任务状态
        lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, so text and navigation are
            // never touched while the fragment is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an older state as soon as a newer one arrives,
                // so only the latest status drives the UI.
                sdTaskViewModel.taskStateStream.collectLatest { resource ->
                    when (resource?.status) {
                        Status.LOADING -> {
                            val taskInfo = resource.data

                            taskInfo?.let { task ->
                                val currentTime = System.currentTimeMillis()

                                // 根据任务状态显示不同的文本
                                if (task.status == SDTaskStatus.IN_QUEUE) {
                                    // 排队中，显示"Line up xxx"
                                    val lineUpPosition = task.pos
                                    // The line_up format takes the queue position, e.g. pos 3
                                    // fills the placeholder with 3.
                                    val displayText = getString(R.string.line_up)
                                    binding.progressText.text = String.format(
                                        displayText,
                                        lineUpPosition
                                    )
                                } else {
                                    // 生成中，显示进度
                                    if (task.process > 2) {
                                        // Progress of 0, 1 or 2 leaves the previous text in place.
                                        // A value of 45 is formatted into the generating string as
                                        // "45%".
                                        val displayText = getString(R.string.generating)
                                        binding.progressText.text = String.format(
                                            displayText,
                                            "${task.process}%"
                                        )
                                    }
                                }
                            }
                        }

                        Status.SUCCESS -> {
                            val taskInfo = resource.data

                            // 跳转到结果页面
                            taskInfo?.let { task ->
                                task.urls.let { urls ->
                                    CoreReportUtil.logAction(
                                        "tpl_success",
                                        "video_tpl"
                                    )
                                    // 显示100%然后跳转
                                    val displayText = getString(R.string.generating)
                                    // The text is forced to "100%" before leaving, whatever the
                                    // last LOADING update showed.
                                    binding.progressText.text = String.format(
                                        displayText,
                                        "100%"
                                    )
                                    // 数据异常或跳转异常时需要catch处理
                                    runCatching {
                                        // 任务完成，上报
                                        val template = templateEditorViewModel.template.value
                                        // Falls back to an empty tag when the template has gone
                                        // null, so the success report is still sent.
                                        val contentTagId = template?.contentTagId ?: ""
                                        TemplateLabelReport.logTemplateLabel(
                                            2,
                                            2,
                                            contentTagId
                                        )
                                        // 传递任务成功的数据到结果页面
                                        val processedData = urls.map { url ->
                                            SdTaskPicture(
                                                taskId = resource.data?.taskId,
                                                taskType = resource.data?.taskType,
                                                url = url
                                            )
                                        }

                                        // Stored before navigating so the result screen can read
                                        // the pictures from the shared editor view model; the
                                        // order matters.
                                        templateEditorViewModel.setResultUrl(processedData)

                                        // Inside runCatching, so a failing mapping or navigation
                                        // is swallowed and the user stays on this screen.
                                        this@VideoTemplateProcessFragment.findNavController().navigateIfPossible(
                                            VideoTemplateResultActions.actionVideoTemplateResultFragment()
                                        )
                                    }
                                }
                            }
                        }

                        Status.ERROR -> {
                            val errorMessage = resource.message
                            // Matched by exact message text. Each of the two known texts gets its
                            // own toast string resource, and any other text falls to the generic
                            // branch.
                            if (errorMessage == "图片上传失败") {
                                // 图片上传失败，显示 toast 并返回上一页
                                CustomToast(
                                    requireContext(),
                                    3
                                ).showResText(R.string.network_error)
                                // 上报任务执行失败事件
                                val template = templateEditorViewModel.template.value
                                CoreReportUtil.logAction(
                                    "tpl_fail",
                                    "video_tpl",
                                    template?.id
                                )
                                // 使用NavController返回到上一页
                                findNavController().popBackStack()
                            } else if (errorMessage == "创建SD任务失败") {
                                // SD任务创建失败，显示 toast 并返回上一页
                                CustomToast(
                                    requireContext(),
                                    3
                                ).showResText(R.string.server_error)
                                // 上报任务执行失败事件
                                val template = templateEditorViewModel.template.value
                                CoreReportUtil.logAction(
                                    "tpl_fail",
                                    "video_tpl",
                                    template?.id
                                )
                                // 使用NavController返回到上一页
                                findNavController().popBackStack()
                            } else {
                                // 其他错误，显示错误信息并退出
                                findNavController().popBackStack()
                                // A null or blank message pops back without showing anything. Here
                                // the pop happens before the message is shown, unlike the toast
                                // branches.
                                errorMessage?.let {
                                    if (errorMessage.isNotBlank()) {
                                        this@VideoTemplateProcessFragment.showMessage(it)
                                    }
                                }
                                // 上报任务执行失败事件
                                val template = templateEditorViewModel.template.value
                                CoreReportUtil.logAction(
                                    "tpl_fail",
                                    "video_tpl",
                                    template?.id
                                )
                            }
                            // 清理当前ViewModel状态
                            sdTaskViewModel.clearTask()
                        }

                        // A null state means no task is tracked yet, so the current text and
                        // animation are left as they are.
                        null -> {
                            // 无状态，保持当前界面
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with the view. While it is
        // enabled, system back never pops directly and always asks for confirmation first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        })
    }

    /**
     * 开始加载动画
     */
    private fun startLoadingAnimation() {
        // The cast is safe-checked, so a non-animated drawable simply skips starting.
        val animDrawable = binding.loading.drawable as? AnimationDrawable
        animDrawable?.start()
    }

    /**
     * 停止加载动画
     */
    private fun stopLoadingAnimation() {
        val animDrawable = binding.loading.drawable as? AnimationDrawable
        animDrawable?.stop()
    }

    /**
     * 显示退出确认对话框
     */
    private fun showExitDialog() {
        // A fresh dialog is created on every call. Its callbacks capture this fragment's view
        // model and nav controller.
        val dialog = AiProcessExitDialog.newInstance()

        // 设置确认点击回调
        dialog.onConfirm = {
            sdTaskViewModel.cancelSDTask()
            dialog.dismissAllowingStateLoss()
            findNavController().popBackStack()
        }

        // 设置关闭回调
        dialog.onCancel = {
            dialog.dismissAllowingStateLoss()
        }

        // Confirm cancels the task, dismisses the dialog and pops back in that order. Dismissing
        // allows state loss, so it won't throw after onSaveInstanceState. Cancel only closes the
        // dialog and leaves the task running.
        dialog.showDialog(childFragmentManager, null)
    }
}
