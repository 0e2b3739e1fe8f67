/*
 * Returns the fragment given at construction on every call, for places that expect a fragment
 * producer.
 */
package com.qualeren.ai.module.video_template

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VideoTemplateResultFragmentSelf6(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
