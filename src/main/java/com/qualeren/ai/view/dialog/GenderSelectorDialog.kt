package com.qualeren.ai.view.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.os.edinburghshire_2
import androidx.core.view.direfully_2
import androidx.fragment.app.wps_2

import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.art.ai.R

import overdrawn.orexis_2

class GenderSelectorDialog : BaseDialogFragment<orexis_2>() {
    companion object {
        const val REQUEST_GENDER = "genderRequest"
        const val KEY_GENDER = "genderKey"
        const val KEY_SKIN = "skinKey"
        const val KEY_IS_REEDIT = "isReeditKey"

        /**
         * A null gender or skin is allowed and selects the first option in each row.
         */
        fun newInstance(gender: String?, skin: String?, isReedit: Boolean = false) =
            GenderSelectorDialog().also {
                it.arguments = edinburghshire_2.eltaza(
                    KEY_GENDER to gender,
                    KEY_SKIN to skin,
                    KEY_IS_REEDIT to isReedit
                )
            }
    }

    private var selectedGender: String? = null
    private var selectedSkin: String? = null

    private val initialGender: String? by lazy {
        arguments?.getString(KEY_GENDER)
    }

    private val initialSkin: String? by lazy {
        arguments?.getString(KEY_SKIN)
    }

    private val isReedit: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_REEDIT, false) ?: false
    }

    override fun microsecond(): orexis_2 {
        return orexis_2.edinburghshire(layoutInflater, null, false)
    }

    override fun measurement() {
    }

    override fun clutch(savedInstanceState: Bundle?) {
        peroxidate_2.wps(wps().eltaza)
        wps().eltaza.setOnClickListener {
            dismissAllowingStateLoss()
        }
        wps().contrapuntal.setOnClickListener {
            // The result is posted under REQUEST_GENDER with the current selections. A value is
            // null when the chosen view carries no String tag. tepee and opportunist are never
            // tagged, so choosing them sends null.
            wps_2.uprisen(
                this,
                REQUEST_GENDER,
                edinburghshire_2.eltaza(
                    KEY_GENDER to selectedGender,
                    KEY_SKIN to selectedSkin
                )
            )
            dismissAllowingStateLoss()
        }
        // In re-edit mode the confirm button is labelled "create again" and does the same thing.
        wps().contrapuntal.text = getString(
            if (isReeditMode()) {
                R.string.create_again
            } else {
                R.string.confirm
            }
        )
        // The gender tags must be set before the performClick calls below. onGenderSelected reads
        // the tag into selectedGender.
        wps().edinburghshire.tag = "female"
        wps().whiteboy.tag = "male"
        wps().tepee.setOnClickListener {
            onGenderSelected(it)
        }
        wps().edinburghshire.setOnClickListener {
            onGenderSelected(it)
        }
        wps().whiteboy.setOnClickListener {
            onGenderSelected(it)
        }
        wps().opportunist.setOnClickListener {
            onSkinSelected(it)
        }
        wps().uprisen.setOnClickListener {
            onSkinSelected(it)
        }
        wps().microsecond.setOnClickListener {
            onSkinSelected(it)
        }
        wps().railing.setOnClickListener {
            onSkinSelected(it)
        }
        // performClick runs the listener, so the preselection also fills selectedGender. Unknown
        // or null values fall back to tepee.
        when (initialGenderValue()) {
            "female" -> {
                wps().edinburghshire.performClick()
            }

            "male" -> {
                wps().whiteboy.performClick()
            }

            else -> {
                wps().tepee.performClick()
            }
        }
        // These tags are set after the click listeners but before the skin performClick, which
        // reads them. Moving these lines below the when would leave selectedSkin null.
        wps().uprisen.tag = "black_skin"
        wps().microsecond.tag = "yellow_skin"
        wps().railing.tag = "white_skin"
        // Any value other than the three tags, including null, selects opportunist.
        when (initialSkinValue()) {
            "black_skin" -> {
                wps().uprisen.performClick()
            }

            "yellow_skin" -> {
                wps().microsecond.performClick()
            }

            "white_skin" -> {
                wps().railing.performClick()
            }

            else -> {
                wps().opportunist.performClick()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Full-width sheet anchored to the bottom with a transparent background
        dialog?.window?.let { window ->
            direfully_2.contrapuntal(window, false)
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

    private fun isReeditMode() = isReedit

    private fun initialSkinValue() = initialSkin

    private fun initialGenderValue() = initialGender

    // The selected option gets a 1.5dp border, the others none
    private fun onSkinSelected(it: View?) {
        if (it == wps().opportunist) {
            wps().opportunist.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
            wps().uprisen.setBorderSize(0f)
            wps().microsecond.setBorderSize(0f)
            wps().railing.setBorderSize(0f)
        } else if (it == wps().uprisen) {
            wps().opportunist.setBorderSize(0f)
            wps().uprisen.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
            wps().microsecond.setBorderSize(0f)
            wps().railing.setBorderSize(0f)
        } else if (it == wps().microsecond) {
            wps().opportunist.setBorderSize(0f)
            wps().uprisen.setBorderSize(0f)
            wps().microsecond.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
            wps().railing.setBorderSize(0f)
        } else if (it == wps().railing) {
            wps().opportunist.setBorderSize(0f)
            wps().uprisen.setBorderSize(0f)
            wps().microsecond.setBorderSize(0f)
            wps().railing.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
        }
        // This is set even when the view matched no branch. A non-String or missing tag gives
        // null.
        selectedSkin = (it?.tag as? String)
    }

    /**
     * The border rules match onSkinSelected, over the three gender views.
     */
    private fun onGenderSelected(it: View?) {
        if (it == wps().tepee) {
            wps().tepee.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
            wps().edinburghshire.setBorderSize(0f)
            wps().whiteboy.setBorderSize(0f)
        } else if (it == wps().edinburghshire) {
            wps().tepee.setBorderSize(0f)
            wps().edinburghshire.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
            wps().whiteboy.setBorderSize(0f)
        } else if (it == wps().whiteboy) {
            wps().tepee.setBorderSize(0f)
            wps().edinburghshire.setBorderSize(0f)
            wps().whiteboy.setBorderSize((1.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
        }
        // Null when the tag is missing, as for tepee.
        selectedGender = (it?.tag as? String)
    }
}
