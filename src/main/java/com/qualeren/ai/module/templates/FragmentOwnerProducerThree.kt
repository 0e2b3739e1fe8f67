/*
 * Each invocation hands back the fragment passed in at construction.
 */
package com.qualeren.ai.module.templates

import androidx.fragment.app.Fragment

class FragmentOwnerProducerThree(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
