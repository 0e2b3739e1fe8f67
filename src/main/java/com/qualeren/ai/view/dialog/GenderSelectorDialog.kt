/*
 * Lets the user pick a gender and a skin tone, each group with an explicit unselected option, and
 * returns both through the fragment result API under REQUEST_GENDER. Initial values arrive in the
 * arguments bundle. initViews tags the choice views with their string values, then replays a click
 * on the matching view, so the same handler that reacts to user taps also marks the initial
 * selection. The two handlers keep one bordered view per group and store the tapped view's tag as
 * the current value. Confirm publishes those values and dismisses, while close dismisses without
 * publishing anything.
 */
package com.qualeren.ai.view.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult

import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.art.ai.R

import overdrawn.DialogGenderSelectorBinding

class GenderSelectorDialog : BaseDialogFragment<DialogGenderSelectorBinding>() {
    companion object {
        /**
         * Result key and bundle keys a parent must use in its fragment result listener. KEY_GENDER
         * and KEY_SKIN serve both for the input arguments and for the output bundle.
         */
        const val REQUEST_GENDER = "genderRequest"
        const val KEY_GENDER = "genderKey"
        const val KEY_SKIN = "skinKey"
        const val KEY_IS_REEDIT = "isReeditKey"

        /**
         * gender and skin may be null, which means nothing is preselected. A value other than the
         * recognised tags also falls to the unselected option.
         */
        fun newInstance(gender: String?, skin: String?, isReedit: Boolean = false) =
            GenderSelectorDialog().also {
                it.arguments = bundleOf(
                    KEY_GENDER to gender,
                    KEY_SKIN to skin,
                    KEY_IS_REEDIT to isReedit
                )
            }
    }

    /**
     * Current choices, updated on every selection click. They become null when an unselected
     * option is chosen, because those views get no tag.
     */
    private var selectedGender: String? = null
    private var selectedSkin: String? = null

    /**
     * Read from the arguments once, on first access, which happens in initViews.
     */
    private val initialGender: String? by lazy {
        arguments?.getString(KEY_GENDER)
    }

    private val initialSkin: String? by lazy {
        arguments?.getString(KEY_SKIN)
    }

    private val isReedit: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_REEDIT, false) ?: false
    }

    override fun createBinding(): DialogGenderSelectorBinding {
        return DialogGenderSelectorBinding.inflate(layoutInflater, null, false)
    }

    override fun loadData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.close.addScaleClick()
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            // Null values pass through unchanged, so a listener sees a null string for an
            // unselected group.
            setFragmentResult(
                REQUEST_GENDER,
                bundleOf(
                    KEY_GENDER to selectedGender,
                    KEY_SKIN to selectedSkin
                )
            )
            dismissAllowingStateLoss()
        }
        // Re-edit mode changes only the button label; the confirm action stays the same.
        binding.confirm.text = getString(
            if (isReeditMode()) {
                R.string.create_again
            } else {
                R.string.confirm
            }
        )
        // Tags must be set before the performClick calls below, since onGenderSelected reads the
        // tag to fill selectedGender.
        binding.female.tag = "female"
        binding.male.tag = "male"
        binding.unselectGender.setOnClickListener {
            onGenderSelected(it)
        }
        binding.female.setOnClickListener {
            onGenderSelected(it)
        }
        binding.male.setOnClickListener {
            onGenderSelected(it)
        }
        binding.unselectSkin.setOnClickListener {
            onSkinSelected(it)
        }
        binding.darkSkin.setOnClickListener {
            onSkinSelected(it)
        }
        binding.yellowSkin.setOnClickListener {
            onSkinSelected(it)
        }
        binding.whiteSkin.setOnClickListener {
            onSkinSelected(it)
        }
        // Replays a click to reuse the selection handler. For example, a null or unknown initial
        // gender clicks unselectGender, which leaves selectedGender null and that view bordered.
        when (initialGenderValue()) {
            "female" -> {
                binding.female.performClick()
            }

            "male" -> {
                binding.male.performClick()
            }

            else -> {
                binding.unselectGender.performClick()
            }
        }
        // Skin tags are assigned here, still ahead of the skin performClick calls that read them.
        binding.darkSkin.tag = "black_skin"
        binding.yellowSkin.tag = "yellow_skin"
        binding.whiteSkin.tag = "white_skin"
        when (initialSkinValue()) {
            "black_skin" -> {
                binding.darkSkin.performClick()
            }

            "yellow_skin" -> {
                binding.yellowSkin.performClick()
            }

            "white_skin" -> {
                binding.whiteSkin.performClick()
            }

            else -> {
                binding.unselectSkin.performClick()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Full-width sheet anchored to the bottom with a transparent background
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    /**
     * Thin accessors over the lazy properties. The first call triggers the lazy read from the
     * arguments.
     */
    private fun isReeditMode() = isReedit

    private fun initialSkinValue() = initialSkin

    private fun initialGenderValue() = initialGender

    // The selected option gets a 1.5dp border, the others none
    private fun onSkinSelected(it: View?) {
        // Compares by reference against the four skin views. A view outside the group changes no
        // borders but still overwrites selectedSkin with its tag.
        if (it == binding.unselectSkin) {
            // Converts 1.5dp to whole pixels using the system display density, adding 0.5 before
            // truncating. At density 3.0 this gives 4.5 + 0.5 = 5px, and at density 2.0 it gives
            // 3.5, truncated to 3px.
            binding.unselectSkin.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
            binding.darkSkin.setBorderSize(0f)
            binding.yellowSkin.setBorderSize(0f)
            binding.whiteSkin.setBorderSize(0f)
        } else if (it == binding.darkSkin) {
            binding.unselectSkin.setBorderSize(0f)
            binding.darkSkin.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
            binding.yellowSkin.setBorderSize(0f)
            binding.whiteSkin.setBorderSize(0f)
        } else if (it == binding.yellowSkin) {
            binding.unselectSkin.setBorderSize(0f)
            binding.darkSkin.setBorderSize(0f)
            binding.yellowSkin.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
            binding.whiteSkin.setBorderSize(0f)
        } else if (it == binding.whiteSkin) {
            binding.unselectSkin.setBorderSize(0f)
            binding.darkSkin.setBorderSize(0f)
            binding.yellowSkin.setBorderSize(0f)
            binding.whiteSkin.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
        }
        // The cast yields null when the argument is null or the view has no String tag, as with
        // unselectSkin.
        selectedSkin = (it?.tag as? String)
    }

    /**
     * Uses the same scheme as onSkinSelected for the three gender views, with the same dp-to-pixel
     * border width.
     */
    private fun onGenderSelected(it: View?) {
        if (it == binding.unselectGender) {
            binding.unselectGender.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
            binding.female.setBorderSize(0f)
            binding.male.setBorderSize(0f)
        } else if (it == binding.female) {
            binding.unselectGender.setBorderSize(0f)
            binding.female.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
            binding.male.setBorderSize(0f)
        } else if (it == binding.male) {
            binding.unselectGender.setBorderSize(0f)
            binding.female.setBorderSize(0f)
            binding.male.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
        }
        // Null for unselectGender, which gets no tag in initViews.
        selectedGender = (it?.tag as? String)
    }
}
