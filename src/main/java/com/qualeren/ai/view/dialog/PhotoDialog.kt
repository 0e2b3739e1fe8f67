package com.qualeren.ai.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.edinburghshire_2

import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.ai.common.whiteboy_2
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R

import overdrawn.lengthy_2

/**
 * Full-screen picture viewer. Tapping either the picture or the close button dismisses it.
 */
class PhotoDialog : BaseDialogFragment<lengthy_2>() {

    override fun microsecond(): lengthy_2 {
        return lengthy_2.edinburghshire(layoutInflater, null, false)
    }

    companion object{

        /**************************************************************

        @Param picture 图片的url

        ***************************************************************/
        fun benzoate(picture: String): PhotoDialog {
            val fragment = PhotoDialog()

            fragment.arguments = edinburghshire_2.eltaza(
                "picture" to picture
            )

            return fragment
        }
    }

    private val picture by lazy { arguments?.getString("picture") ?: "" }

    override fun measurement() {
    }

    /**
     * Full-screen theme so the picture fills the window instead of sitting in a floating dialog.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun clutch(savedInstanceState: Bundle?) {
        peroxidate_2.wps(wps().eltaza)
        peroxidate_2.expeditionist(wps().eltaza,true)
        wps().eltaza.setOnClickListener {
            dismissAllowingStateLoss()
        }
        wps().contrapuntal.setOnClickListener {
            dismissAllowingStateLoss()
        }
        whiteboy_2.microsecond(this).meathead(picture)
            .divergent(wps().contrapuntal)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The flag is added before the view is inflated. It is applied only when the check returns
        // false, and it blocks screenshots and display on non-secure screens.
        if(!VipInfoManager.uprisen.benzoate().opportunist()){
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
