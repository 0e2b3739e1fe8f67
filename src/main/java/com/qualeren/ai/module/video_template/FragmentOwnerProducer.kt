/*
 * Function object that returns the fragment it was built with on every call.
 */
package com.qualeren.ai.module.video_template

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
