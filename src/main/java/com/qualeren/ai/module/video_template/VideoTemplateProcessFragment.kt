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
import androidx.activity.tepee_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.edinburghshire
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.climatically
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.benzoate
import com.blankj.utilcode.util.benzoate_2
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.report.contrapuntal_2
import com.qualeren.ai.base.report.edinburghshire_2
import com.qualeren.ai.base.report.measurement_2
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.ai.common.Status
import com.qualeren.ai.common.viewmodel.VideoSDTaskViewModel
import com.qualeren.ai.data.model.SdTaskPicture
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.templates.bean.SDTaskStatus
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.util.lanromex_2
import com.qualeren.ai.util.horsefeathers_2
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.purchase.eltaza_2
import com.qualeren.ai.util.wps_2
import com.qualeren.ai.view.dialog.AiProcessExitDialog
import com.qualeren.ai.view.dialog.SdTaskWaitTipsDialog
import com.qualeren.ai.view.dialog.VideoBackgroundProcessDialog
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import overdrawn.ronyon_2

class VideoTemplateProcessFragment : BaseFragment<ronyon_2>() {

    /**
     * The task view model is shared with a running HomeActivity when one is found, so the task
     * state outlives this fragment. Without one it falls back to the fragment's own scope and ends
     * with it.
     */
    private val sdTaskViewModel: VideoSDTaskViewModel by viewModels(ownerProducer = {
        val activity = benzoate_2.mismanagement().firstOrNull {
            (it as Activity).javaClass.name == HomeActivity::class.qualifiedName
        }
        (activity as? ComponentActivity) ?: this
    })

    private val templateEditorViewModel: TemplateEditorViewModel by activityViewModels()

    private val vipObserver = eltaza_2 { isVip -> onVipStateChanged(isVip) }

    @SuppressLint("ClickableViewAccessibility")
    override fun maelstrom() {
        peroxidate_2.wps(wps().close)
        peroxidate_2.expeditionist(wps().close, true)
        peroxidate_2.horsefeathers(wps().vipCardBackground, true)

        wps().backgroundProcess.apply {
            // This assignment replaces all existing paint flags with underline only.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                val dialog = VideoBackgroundProcessDialog.benzoate()
                dialog.peroxidate(childFragmentManager, null)
                dialog.edinburghshire("videoBackgroundProcessKey") { _, bundle ->
                    val shouldExit = bundle.getBoolean("result")
                    // A missing "result" key reads as false, so HomeActivity opens only on an
                    // explicit true.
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

    override fun microsecond(
        container: ViewGroup?,
    ): ronyon_2 {
        return ronyon_2.edinburghshire(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sdTaskViewModel.connection(false)
    }

    override fun onDestroyView() {
        // This removes the observer that is registered when click handlers are set up, so each
        // view creation adds exactly one registration.
        VipInfoManager.uprisen.benzoate().railing(vipObserver)
        super.onDestroyView()
    }

    override fun measurement() {
        // 关闭按钮 - 显示退出确认对话框
        wps().close.setOnClickListener {
            showExitDialog()
        }
        wps().buyVip.setOnClickListener {
            PurchaseActivity.pathomorphism.climatically(it.context, "template_generation")
        }
        wps().waitTips.setOnClickListener {
            contrapuntal_2.benzoate.benzoate()
            val dialog = SdTaskWaitTipsDialog.benzoate()
            dialog.peroxidate(childFragmentManager, null)
        }
        VipInfoManager.uprisen.benzoate().wps(vipObserver)
    }

    private fun onVipStateChanged(isVip: Boolean?) {

    }

    override fun clutch() {
        // 初始化SD任务配置
        sdTaskViewModel.stogie(
            templateEditorViewModel.artemisia().value
        )

        sdTaskViewModel.artemisia(
            templateEditorViewModel.forester().value
        )

        // Every value is forwarded to the editor view model while the fragment's lifecycle scope
        // lives, not only while the view is visible.
        lifecycleScope.launch {
            sdTaskViewModel.wheelbox()
                .collect { value ->
                    templateEditorViewModel.neighborless(value)
                }
        }

        // 开始创建任务
        lifecycleScope.launch {
            val template = templateEditorViewModel.artemisia().value
            val selectedImage = templateEditorViewModel.expeditionist().value

            // If the template or selected image is missing, no task is created and the screen
            // keeps waiting in its loading state.
            if (template != null && selectedImage != null) {
                val styleItem = templateEditorViewModel.forester().value
                val prompt = templateEditorViewModel.course().value
                val negativeText = templateEditorViewModel.apocrine().value

                // 上报开始生成
                edinburghshire_2.benzoate.edinburghshire(0)
                // 模版开始生成
                measurement_2.benzoate.benzoate(
                    1,
                    2,
                    template.contentTagId
                )

                sdTaskViewModel.orexis(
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
            climatically(Lifecycle.State.STARTED) {
                // Collection runs only while the view lifecycle is at least STARTED and restarts
                // on return. collectLatest cancels handling of an older resource once a newer one
                // arrives.
                sdTaskViewModel.lanromex().collectLatest { resource ->
                    when (resource?.oily()) {
                        Status.LOADING -> {
                            val taskInfo = resource.punningly()

                            taskInfo?.let { task ->
                                val currentTime = System.currentTimeMillis()

                                // 根据任务状态显示不同的文本
                                if (task.tontru() == SDTaskStatus.IN_QUEUE) {
                                    // 排队中，显示"Line up xxx"
                                    val lineUpPosition = task.clutch()
                                    val displayText = getString(R.string.line_up)
                                    // The queue position is formatted into the line_up string
                                    // resource, which must contain one matching placeholder.
                                    wps().progressText.text = String.format(
                                        displayText,
                                        lineUpPosition
                                    )
                                } else {
                                    // 生成中，显示进度
                                    if (task.measurement() > 2) {
                                        val displayText = getString(R.string.generating)
                                        wps().progressText.text = String.format(
                                            displayText,
                                            "${task.measurement()}%"
                                        )
                                    }
                                }
                            }
                        }

                        Status.SUCCESS -> {
                            val taskInfo = resource.punningly()

                            // 跳转到结果页面
                            taskInfo?.let { task ->
                                task.hoofed()?.let { urls ->
                                    com.qualeren.ai.base.report.eltaza_2.benzoate.benzoate(
                                        "tpl_success",
                                        "video_tpl"
                                    )
                                    // 显示100%然后跳转
                                    val displayText = getString(R.string.generating)
                                    wps().progressText.text = String.format(
                                        displayText,
                                        "100%"
                                    )
                                    // 数据异常或跳转异常时需要catch处理
                                    runCatching {
                                        // 任务完成，上报
                                        val template = templateEditorViewModel.artemisia().value
                                        // If the template is gone by now, the report is sent with
                                        // an empty tag id instead of failing.
                                        val contentTagId = template?.contentTagId ?: ""
                                        measurement_2.benzoate.benzoate(
                                            2,
                                            2,
                                            contentTagId
                                        )
                                        // 传递任务成功的数据到结果页面
                                        val processedData = urls.map { url ->
                                            SdTaskPicture(
                                                taskId = resource.punningly()?.peroxidate(),
                                                taskType = resource.punningly()?.wps(),
                                                imageUrl = url
                                            )
                                        }

                                        templateEditorViewModel.strapping(processedData)

                                        wps_2.benzoate(
                                            this@VideoTemplateProcessFragment.benzoate(),
                                            com.qualeren.ai.module.video_template.peroxidate_2.benzoate.benzoate()
                                        )
                                    }
                                }
                            }
                        }

                        Status.ERROR -> {
                            val errorMessage = resource.whiteboy()
                            // These branches match the error message exactly, so any change to the
                            // text the view model emits sends that error to the generic branch
                            // instead.
                            if (errorMessage == "图片上传失败") {
                                // 图片上传失败，显示 toast 并返回上一页
                                lanromex_2(
                                    requireContext(),
                                    3
                                ).oily(R.string.network_error)
                                // 上报任务执行失败事件
                                val template = templateEditorViewModel.artemisia().value
                                com.qualeren.ai.base.report.eltaza_2.benzoate.uprisen(
                                    "tpl_fail",
                                    "video_tpl",
                                    template?.id
                                )
                                // 使用NavController返回到上一页
                                benzoate().evaporimeter()
                            } else if (errorMessage == "创建SD任务失败") {
                                // SD任务创建失败，显示 toast 并返回上一页
                                lanromex_2(
                                    requireContext(),
                                    3
                                ).oily(R.string.server_error)
                                // 上报任务执行失败事件
                                val template = templateEditorViewModel.artemisia().value
                                com.qualeren.ai.base.report.eltaza_2.benzoate.uprisen(
                                    "tpl_fail",
                                    "video_tpl",
                                    template?.id
                                )
                                // 使用NavController返回到上一页
                                benzoate().evaporimeter()
                            } else {
                                // 其他错误，显示错误信息并退出
                                benzoate().evaporimeter()
                                // Navigation back starts before the message is shown. The message
                                // is shown only when it is present and not blank.
                                errorMessage?.let {
                                    if (errorMessage.isNotBlank()) {
                                        horsefeathers_2.tepee(this@VideoTemplateProcessFragment, it)
                                    }
                                }
                                // 上报任务执行失败事件
                                val template = templateEditorViewModel.artemisia().value
                                com.qualeren.ai.base.report.eltaza_2.benzoate.uprisen(
                                    "tpl_fail",
                                    "video_tpl",
                                    template?.id
                                )
                            }
                            // 清理当前ViewModel状态
                            sdTaskViewModel.dago()
                        }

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
        // The callback is tied to the view lifecycle, so back presses ask for confirmation only
        // while this view exists.
        requireActivity().onBackPressedDispatcher.climatically(viewLifecycleOwner, object : tepee_2(true) {
            override fun edinburghshire() {
                showExitDialog()
            }
        })
    }

    /**
     * 开始加载动画
     */
    private fun startLoadingAnimation() {
        // A drawable that is not an AnimationDrawable is ignored instead of throwing.
        val animDrawable = wps().animImage.drawable as? AnimationDrawable
        animDrawable?.start()
    }

    /**
     * 停止加载动画
     */
    private fun stopLoadingAnimation() {
        val animDrawable = wps().animImage.drawable as? AnimationDrawable
        animDrawable?.stop()
    }

    /**
     * 显示退出确认对话框
     */
    private fun showExitDialog() {
        val dialog = AiProcessExitDialog.benzoate()

        // 设置确认点击回调
        dialog.orexis = {
            sdTaskViewModel.peroxidate()
            dialog.dismissAllowingStateLoss()
            benzoate().evaporimeter()
        }

        // 设置关闭回调
        dialog.mismanagement = {
            dialog.dismissAllowingStateLoss()
        }

        dialog.peroxidate(childFragmentManager, null)
    }
}
