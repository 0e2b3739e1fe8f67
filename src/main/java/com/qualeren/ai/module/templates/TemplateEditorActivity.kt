/*
 * Hosts the template editing screen. The start helper either sends non-VIP users of a VIP template
 * to the purchase screen or packs the module, template, optional ratio item, source file, gender
 * and skin color into the intent, which the activity reads lazily. onCreate logs a Firebase screen
 * view on each navigation change and sets templateType from the template. When both a ratio item
 * and a source file arrive, it also seeds the view model and opens the process screen directly.
 * initData pushes the remaining launch values into that same view model.
 */
package com.qualeren.ai.module.templates

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.isFaceTemplate
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import overdrawn.ActivityTemplateEditorBinding
import java.io.File

class TemplateEditorActivity : BaseActivity<ActivityTemplateEditorBinding>() {
    /**
     * Each extra is read on first access, so a value the launcher left out comes back null rather
     * than failing.
     */
    private val module: String? by lazy { intent.getStringExtra(MODULE_KEY) }
    private val template: AiTemplateResponse? by lazy {
        intent.getParcelableExtra(TEMPLATE_KEY)
    }
    val radioItem: RadioItem? by lazy {
        intent.getSerializableExtra(RADIO_KEY) as? RadioItem
    }
    private val sourceFile: File? by lazy {
        intent.getSerializableExtra(SOURCE_FILE_KEY) as? File
    }
    private val gender by lazy { intent.getStringExtra(GENDER_KEY) }
    private val skinColor by lazy { intent.getStringExtra(SKIN_COLOR_KEY) }

    private val viewModel by viewModels<TemplateEditorViewModel>()

    /**
     * Stays TEMPLATE_TYPE_NORMAL until onCreate evaluates the template.
     */
    var templateType = TEMPLATE_TYPE_NORMAL

    companion object {
        private const val MODULE_KEY = "moduleKey"
        private const val TEMPLATE_KEY = "templateKey"
        private const val RADIO_KEY = "radioKey"
        private const val SOURCE_FILE_KEY = "sourceFileKey"
        private const val GENDER_KEY = "genderKey"
        private const val SKIN_COLOR_KEY = "skinColorKey"

        const val TEMPLATE_TYPE_NORMAL = 0
        const val TEMPLATE_TYPE_FACE = 1

        fun start(
            context: Context,
            module: String,
            template: AiTemplateResponse,
            item: RadioItem? = null,
            file: File? = null,
            gender: String? = null,
            skinColor: String? = null,
        ) {
            // Gate example: isVipTpl 1 for a non-VIP user opens PurchaseActivity and the editor is
            // never started. isVipTpl 0, or any VIP user, goes to the editor.
            if (template.isVipTpl == 1 && !VipInfoManager.getInstance().isVip()) {
                PurchaseActivity.start(context, "img2img_nsfw")
            } else {
                val intent = Intent(context, TemplateEditorActivity::class.java)
                intent.putExtra(MODULE_KEY, module)
                intent.putExtra(TEMPLATE_KEY, template)
                // Null optional arguments are still written, so the lazy casts above simply yield
                // null for them.
                intent.putExtra(RADIO_KEY, item)
                intent.putExtra(SOURCE_FILE_KEY, file)
                intent.putExtra(GENDER_KEY, gender)
                intent.putExtra(SKIN_COLOR_KEY, skinColor)
                context.startActivity(intent)
            }
        }
    }

    override fun initViews() {}

    override fun createBinding() = ActivityTemplateEditorBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The cast requires that the container in the layout holds a NavHostFragment, otherwise it
        // throws ClassCastException.
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            logScreenView(firebaseAnalytics, controller, destination, arguments)
        }

        // A null template compares unequal to true, so it falls back to the normal type.
        templateType = if (template?.isFaceTemplate() == true) {
            TEMPLATE_TYPE_FACE
        } else {
            TEMPLATE_TYPE_NORMAL
        }

        // With a radio item and a source image supplied, go straight to processing
        if (radioItem != null && sourceFile != null) {
            viewModel.setSelectedRatio(radioItem!!)
            viewModel.setSourceFile(
                sourceFile,
                BitmapFactory.decodeFile(sourceFile!!.absolutePath)
            )
            // On recreation the NavController restores its own back stack, so navigating again
            // here would push a second process screen.
            if (savedInstanceState == null) {
                navController.navigate(R.id.templateProcessFragment)
            }
        }
    }

    override fun initData() {
        // The module is set only when present, while template, gender and skin are passed on even
        // when null.
        module?.let {
            viewModel.setModule(it)
        }
        viewModel.setTemplate(template)
        viewModel.setGender(gender)
        viewModel.setSkin(skinColor)
    }

    private fun logScreenView(
        firebaseAnalytics: FirebaseAnalytics,
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?,
    ) {
        // Destinations without a label are not logged. The label serves as both screen name and
        // screen class.
        destination.label?.toString()?.let { label ->
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to label,
                    FirebaseAnalytics.Param.SCREEN_CLASS to label
                )
            )
        }
    }
}
