/*
 * Returns the same fragment instance it holds on every invocation.
 */
package com.qualeren.ai.module.video_template

import androidx.fragment.app.Fragment

internal class FragmentReceiver(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
