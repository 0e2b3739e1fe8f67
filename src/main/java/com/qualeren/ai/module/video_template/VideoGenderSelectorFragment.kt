/*
 * Lets the user pick a gender and a skin tone for a video template, holding the choice in the
 * activity-scoped TemplateEditorViewModel. Gender and skin are plain strings. loadData collects
 * them and maps each one to a button, and setupViews tags the buttons with those same strings.
 * Clicks go through onGenderClick or onSkinClick, which border the chosen button, clear the others
 * in its group and write the button's tag back to the view model. The next button then moves on to
 * the processing screen.
 */
package com.qualeren.ai.module.video_template

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.art.ai.R
import kotlinx.coroutines.launch
import overdrawn.FragmentVideoGenderSelectorBinding

class VideoGenderSelectorFragment : BaseFragment<FragmentVideoGenderSelectorBinding>() {

    /**
     * Scoped to the hosting activity, so the selection outlives this fragment and other fragments
     * of that activity read the same instance.
     */
    private val viewModel: TemplateEditorViewModel by activityViewModels()

    override fun loadData() {
        // 监听 skinColor
        this.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting below STARTED and starts a fresh collection each
            // time the screen returns to STARTED, so borders are redrawn from the current value.
            this@VideoGenderSelectorFragment.repeatOnLifecycle(
                Lifecycle.State.STARTED,
            ) {
                // Any value other than the three known tags, null included, highlights the
                // unknown-skin button.
                viewModel.skin.collect { color ->
                    when (color) {
                        "white_skin" -> {
                            // Selecting from here also calls setSkin with this button's tag, so
                            // each collected value is written back to the view model.
                            onSkinClick(binding.whiteSkin)
                        }
                        "yellow_skin" -> {
                            onSkinClick(binding.yellowSkin)
                        }
                        "black_skin" -> {
                            onSkinClick(binding.blackSkin)
                        }
                        else -> {
                            onSkinClick(binding.unKnowSkin)
                        }
                    }
                }
            }
        }

        // 监听 gender
        this.lifecycleScope.launch {
            this@VideoGenderSelectorFragment.repeatOnLifecycle(
                Lifecycle.State.STARTED,
            ) {
                // Anything other than "female" or "male" highlights the neutral button.
                viewModel.gender.collect { gender ->
                    if (gender == "female") {
                        onGenderClick(binding.female)
                    } else if (gender == "male") {
                        onGenderClick(binding.male)
                    } else {
                        onGenderClick(binding.normal)
                    }
                }
            }
        }
    }

    /**
     * These tags must match the strings compared in loadData, and they are what the click handlers
     * store. normal and unKnowSkin get no tag here, so unless the layout sets one, choosing them
     * stores null.
     */
    override fun setupViews() {
        binding.female.tag = "female"
        binding.male.tag = "male"
        binding.blackSkin.tag = "black_skin"
        binding.yellowSkin.tag = "yellow_skin"
        binding.whiteSkin.tag = "white_skin"
    }

    override fun setupListeners() {
        binding.back.setOnClickListener {
            // Hands back handling to the activity's dispatcher, so registered callbacks or the
            // default back action run.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.next.setOnClickListener {
            // The choices are not passed as arguments; the next screen finds them in the shared
            // view model.
            findNavController().navigate(R.id.actionVideoTemplateProcessFragment)
        }

        val genderClickListener = View.OnClickListener {
            // Clicks that isThrottled reports are dropped before any border or view-model change.
            if (it.isThrottled()) return@OnClickListener
            onGenderClick(it)
        }
        // Entries are typed nullable, and a null one is skipped by the ?. call.
        arrayOf<View?>(
            binding.normal,
            binding.female,
            binding.male,
        ).forEach {
            it?.setOnClickListener(genderClickListener)
        }

        val skinClickListener = View.OnClickListener {
            if (it.isThrottled()) return@OnClickListener
            onSkinClick(it)
        }
        arrayOf<View?>(
            binding.unKnowSkin,
            binding.whiteSkin,
            binding.yellowSkin,
            binding.blackSkin,
        ).forEach {
            it?.setOnClickListener(skinClickListener)
        }
    }

    private fun onSkinClick(v: View) {
        // Views are compared by identity. A view that is none of the four leaves every border
        // unchanged, but its tag is still saved.
        if (v == binding.unKnowSkin) {
            // Border width is 1.5 dp in pixels from the system density, rounded by adding 0.5 and
            // truncating: density 2.0 gives 3.5, so 3 px; density 3.0 gives 5 px.
            binding.unKnowSkin.setBorderSize(
                (1.5f * Resources.getSystem().displayMetrics.density + 0.5f)
                    .toInt(),
            )
            binding.blackSkin.setBorderSize(0f)
            binding.yellowSkin.setBorderSize(0f)
            binding.whiteSkin.setBorderSize(0f)
        } else if (v == binding.blackSkin) {
            binding.unKnowSkin.setBorderSize(0f)
            binding.blackSkin.setBorderSize(
                (1.5f * Resources.getSystem().displayMetrics.density + 0.5f)
                    .toInt(),
            )
            binding.yellowSkin.setBorderSize(0f)
            binding.whiteSkin.setBorderSize(0f)
        } else if (v == binding.yellowSkin) {
            binding.unKnowSkin.setBorderSize(0f)
            binding.blackSkin.setBorderSize(0f)
            binding.yellowSkin.setBorderSize(
                (1.5f * Resources.getSystem().displayMetrics.density + 0.5f)
                    .toInt(),
            )
            binding.whiteSkin.setBorderSize(0f)
        } else if (v == binding.whiteSkin) {
            binding.unKnowSkin.setBorderSize(0f)
            binding.blackSkin.setBorderSize(0f)
            binding.yellowSkin.setBorderSize(0f)
            binding.whiteSkin.setBorderSize(
                (1.5f * Resources.getSystem().displayMetrics.density + 0.5f)
                    .toInt(),
            )
        }
        // 在这里保存或应用用户选择
        viewModel.setSkin(v.tag as? String)
    }

    /**
     * Same pattern as onSkinClick for the three gender buttons: the matched one gets the 1.5 dp
     * border and the other two are set to zero.
     */
    private fun onGenderClick(view: View) {
        if (view == binding.normal) {
            binding.normal.setBorderSize(
                (1.5f * Resources.getSystem().displayMetrics.density + 0.5f)
                    .toInt(),
            )
            binding.female.setBorderSize(0f)
            binding.male.setBorderSize(0f)
        } else if (view == binding.female) {
            binding.normal.setBorderSize(0f)
            binding.female.setBorderSize(
                (1.5f * Resources.getSystem().displayMetrics.density + 0.5f)
                    .toInt(),
            )
            binding.male.setBorderSize(0f)
        } else if (view == binding.male) {
            binding.normal.setBorderSize(0f)
            binding.female.setBorderSize(0f)
            binding.male.setBorderSize(
                (1.5f * Resources.getSystem().displayMetrics.density + 0.5f)
                    .toInt(),
            )
        }
        // Runs both for clicks and for values collected from the gender flow, so each collected
        // value is echoed back through setGender.
        viewModel.setGender(view.tag as? String)
    }

    /**
     * Inflated without attaching to viewGroup; attaching is left to the fragment machinery.
     */
    override fun createBinding(viewGroup: ViewGroup?): FragmentVideoGenderSelectorBinding =
        FragmentVideoGenderSelectorBinding.inflate(layoutInflater, viewGroup, false)
}
