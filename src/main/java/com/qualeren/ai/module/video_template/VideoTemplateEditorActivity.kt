/*
 * Hosts the video template editor inside a navigation host and fills its TemplateEditorViewModel
 * from one of two sources: a video task already in progress, or the template passed to start. The
 * task view model belongs to a running HomeActivity when one exists, so a task begun there is seen
 * here. Every navigation destination change is logged to Firebase Analytics as a screen view.
 */
package com.qualeren.ai.module.video_template

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.common.viewmodel.VideoSDTaskViewModel
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.art.ai.R
import overdrawn.ActivityVideoTemplateEditorBinding

class VideoTemplateEditorActivity : BaseActivity<ActivityVideoTemplateEditorBinding>() {

    // The task view model is shared with a running HomeActivity; falls back to this activity otherwise.
    private val owner: ComponentActivity = ActivityUtils.getActivityList().firstOrNull { it.javaClass.name == HomeActivity::class.java.name } as? ComponentActivity ?: this

    /**
     * Resolved lazily, but from the store of owner, which is picked when this activity is
     * constructed.
     */
    private val videoSDTaskViewModel by owner.viewModels<VideoSDTaskViewModel>()

    private val templateEditorViewModel by viewModels<TemplateEditorViewModel>()

    /**
     * Null when the intent carries no module; initData then skips setModule.
     */
    private val module by lazy { intent.getStringExtra(MODULE_KEY) }

    private val templateResponse by lazy { intent.getParcelableExtra<AiTemplateResponse>(TEMPLATE_KEY) }

    override fun createBinding(): ActivityVideoTemplateEditorBinding {
        return ActivityVideoTemplateEditorBinding.inflate(layoutInflater)
    }

    companion object {

        private const val TEMPLATE_KEY = "templateKey"

        private const val MODULE_KEY = "moduleKey"

        /**
         * Uses the destination label as both screen name and class; a destination without a label
         * logs nothing.
         */
        private fun logScreenView(
            analytics: FirebaseAnalytics,
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            destination.label?.toString()?.let {
                analytics.logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    bundleOf(
                        FirebaseAnalytics.Param.SCREEN_NAME to it,
                        FirebaseAnalytics.Param.SCREEN_CLASS to it
                    )
                )
            }
        }

        /**
         * response may be null, in which case onCreate hands a null template to the editor unless
         * a task is running.
         */
        fun start(context: Context, module: String, response: AiTemplateResponse? = null) {
            Intent(context, VideoTemplateEditorActivity::class.java).apply {
                putExtra(MODULE_KEY, module)
                putExtra(TEMPLATE_KEY, response)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val analytic = FirebaseAnalytics.getInstance(this)
        (supportFragmentManager.findFragmentById(binding.view.id) as NavHostFragment).navController.addOnDestinationChangedListener { controller, destination, arguments ->
            logScreenView(analytic, controller, destination, arguments)
        }
        // A non-null task state means a task is in progress, so the task's template and ratio win
        // over the intent extras.
        if (videoSDTaskViewModel.taskStateStream.value != null) {
            templateEditorViewModel.setTemplate(videoSDTaskViewModel.wantedTemplateStream.value)
            templateEditorViewModel.setSelectedRatio(videoSDTaskViewModel.getSelectedRatio().value)
            // Only on a fresh launch; after recreation the NavHostFragment restores its own back
            // stack, and navigating again would stack a second process screen.
            if (savedInstanceState == null) (supportFragmentManager.findFragmentById(binding.view.id) as NavHostFragment).navController.navigate(R.id.videoTemplateProcessFragment)
        } else {
            templateEditorViewModel.setTemplate(templateResponse)
        }
    }

    override fun initData() {
        module?.let { templateEditorViewModel.setModule(it) }
    }

    override fun initViews() {
    }

}
