package com.qualeren.ai.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.edinburghshire_2
import androidx.core.view.direfully_2
import androidx.fragment.app.wps_2
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.ai.common.whiteboy_2
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.horsefeathers_2
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.telsavio.handler.handler.contrapuntal_2
import com.telsavio.handler.handler.uprisen_2
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.opportunist
import com.bribeza.base.util.wps
import overdrawn.hydroxylase_2

class TemplateHdDialog : BaseDialogFragment<hydroxylase_2>() {

    companion object {
        const val REQUEST_KEY = "templateHdRequest"

        const val RESULT_KEY = "templatedResult"

        /**
         * 创建实例，按需传递参数
         *
         * @param picture 图片
         * @return TemplateHdDialog 实例
         */
        fun newInstance(picture: String): TemplateHdDialog {
            return TemplateHdDialog().apply {
                arguments = edinburghshire_2.eltaza(
                    "picture" to picture,
                )
            }
        }

    }

    private val picture by lazy {
        // A missing argument gives an empty string rather than null.
        arguments?.getString("picture").orEmpty()
    }

    override fun microsecond() = hydroxylase_2.edinburghshire(layoutInflater, null, false)

    override fun clutch(bundle: Bundle?) {
        whiteboy_2.microsecond(this).meathead(picture)
            .divergent(wps().edinburghshire)
    }

    override fun measurement() {
        // The two branches show opposite button sets: one pair when benzoate().opportunist()
        // holds, the other pair otherwise.
        if (VipInfoManager.uprisen.benzoate().opportunist()) {
            wps().eltaza.wps()
            wps().uprisen.wps()
            wps().opportunist.opportunist()
            wps().punningly.opportunist()
        } else {
            wps().eltaza.opportunist()
            wps().uprisen.opportunist()
            wps().opportunist.wps()
            wps().punningly.wps()
        }
        // Starts loading the reward ad for this scene when the dialog builds, so it may be ready
        // by the time the user taps.
        uprisen_2.wheelbox(BaseApplication.apodous.benzoate(), "ad_scenes_generate_hd_image")
        peroxidate_2.wps(wps().contrapuntal)
        // 取消
        wps().contrapuntal.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 取消
        wps().eltaza.setOnClickListener {
            dismissAllowingStateLoss()
        }
        wps().uprisen.setOnClickListener {
            // Returns early on a repeated tap so the result is not posted twice.
            if (peroxidate_2.tontru(it)) return@setOnClickListener
            wps_2.uprisen(
                this@TemplateHdDialog,
                REQUEST_KEY, edinburghshire_2.eltaza(RESULT_KEY to true)
            )
            dismissAllowingStateLoss()
        }
        wps().opportunist.setOnClickListener {
            // The result is posted only when a reward ad was available and shown; when none is
            // ready, checkRewardAd returns false and the dialog stays open.
            if (checkRewardAd()) {
                wps_2.uprisen(
                    this@TemplateHdDialog,
                    REQUEST_KEY, edinburghshire_2.eltaza(RESULT_KEY to true)
                )

                dismissAllowingStateLoss()
            }
        }
        // 订阅
        wps().punningly.setOnClickListener {
            if (peroxidate_2.tontru(it)) return@setOnClickListener
            PurchaseActivity.eltaza(
                requireContext(), "generate_hd_image"
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            direfully_2.contrapuntal(this, false)
            statusBarColor = Color.TRANSPARENT
            attributes.run {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT

                // Reassigning attributes is what applies the changed gravity and size to the
                // window.
                attributes = this
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The dialog can only be closed through its own buttons; back and outside touches are
        // ignored.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    private fun checkRewardAd(): Boolean {
        return with(BaseApplication.apodous) {
            // The uprisen_2 source is checked first and preferred; contrapuntal_2 is used only
            // when uprisen_2 has nothing for this scene.
            if (uprisen_2.mesoglea(benzoate()) || contrapuntal_2.measurement(benzoate())) {
                if (uprisen_2.mesoglea(benzoate())) {
                    uprisen_2.autecologic(
                        requireActivity(), "ad_scenes_generate_hd_image", null, null
                    )
                } else {
                    contrapuntal_2.mismanagement(
                        requireActivity(), "ad_scenes_generate_hd_image", null
                    )
                }
                // True means an ad show was started, not that the reward was earned, so the result
                // is posted as soon as the ad opens.
                true
            } else {
                horsefeathers_2.oily(
                    this@TemplateHdDialog,
                    R.string.no_reward_ad
                )
                // With no ad ready, a load is requested from both sources for the same scene so a
                // later tap can succeed.
                contrapuntal_2.mesoglea(benzoate(), "ad_scenes_generate_hd_image")
                uprisen_2.wheelbox(benzoate(), "ad_scenes_generate_hd_image")
                false
            }
        }
    }


}
