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

import com.bumptech.glide.load.resource.bitmap.bine_2
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.ai.common.whiteboy_2
import com.qualeren.art.ai.R
import com.telsavio.handler.handler.uprisen_2
import com.bribeza.base.app.BaseApplication

import overdrawn.connection_2

/**
 * Bottom dialog that previews a picture and reports the user's confirmation through a fragment
 * result.
 */
class HdPictureDialog : BaseDialogFragment<connection_2>() {

    companion object{
        /**************************************************************

        @Param hdMultiple hd multiple
        @Param picture url of picture

        ***************************************************************/
        fun benzoate(hdMultiple: Int, picture: String): HdPictureDialog {
            val fragment = HdPictureDialog()
            fragment.arguments = edinburghshire_2.eltaza(
                "hdMultiple" to hdMultiple,
                "picture" to picture,
            )
            return fragment
        }

        const val REQUEST_KEY = "hdRequest"
        const val RESULT_KEY = "hdResult"
    }

    /**
     * Falls back to -1 when the argument is absent, in which case the label below reads "-1x".
     */
    private val hdMultiple by lazy { arguments?.getInt("hdMultiple", -1) ?: -1 }
    private val picture by lazy { arguments?.getString("picture") ?: "" }

    override fun microsecond(): connection_2 {
        return connection_2.edinburghshire(layoutInflater, null, false)
    }

    override fun measurement() {
        uprisen_2.wheelbox(BaseApplication.apodous.benzoate(),"ad_scenes_generate_hd_image")

        whiteboy_2.microsecond(this).meathead(picture)
            .quivery(bine_2((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()))
            .divergent(wps().edinburghshire)
        // A multiple of 2 shows as "2x".
        wps().punningly.text = "${hdMultiple}x"
        peroxidate_2.wps(wps().contrapuntal)
        // This button and the one below close the dialog without posting any result, so a listener
        // for REQUEST_KEY hears nothing.
        wps().contrapuntal.setOnClickListener {
            dismissAllowingStateLoss()
        }
        wps().eltaza.setOnClickListener {
            dismissAllowingStateLoss()
        }
        wps().uprisen.setOnClickListener {
            if(peroxidate_2.tontru(it)) return@setOnClickListener
            // Listeners must register for REQUEST_KEY and read RESULT_KEY, which is only ever
            // true. The result is posted before dismissing.
            wps_2.uprisen(
                this,
                REQUEST_KEY,
                edinburghshire_2.eltaza(RESULT_KEY to true)
            )
            dismissAllowingStateLoss()
        }
    }

    override fun clutch(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            direfully_2.contrapuntal(it, false)
            it.statusBarColor = Color.TRANSPARENT
            val wlp = it.attributes
            wlp.gravity = Gravity.BOTTOM
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = wlp
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back and outside taps do not close it, so the buttons are the only way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here because the dialog window already exists at this point.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

}
