/*
 * Handles a fragment result that carries gender and skin keys: it stores both in the template view
 * model and then regenerates. A non-VIP user who has hit the limit from
 * QuotaLimits.isTpl2imgLimitOnlyReached sees a LimitUseDialog first, and regeneration runs only on
 * continue.
 */
package com.qualeren.ai.module.templates

import android.os.Bundle
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.dialog.LimitUseDialog

class ListenerResult12(private val fragment: TemplateEditorFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, data: Bundle) {
        // A missing key becomes null and reaches the view model as null.
        val genderKey = data.getString("genderKey", null)
        val skinKey = data.getString("skinKey", null)
        fragment.templateViewModel.setGender(genderKey)
        fragment.templateViewModel.setSkin(skinKey)
        val isNotVip = !VipInfoManager.getInstance().isVip()
        if (isNotVip && QuotaLimits.isTpl2imgLimitOnlyReached()) {
            val limit = LimitUseDialog.newInstance("ad_scenes_tpl_limit_count", "")
            limit.setOnContinue {
                fragment.regenerate()
            }
            limit.show(fragment.childFragmentManager, null)
        } else {
            fragment.regenerate()
        }
    }
}
