/*
 * Returns the same fragment on every call, so it can serve as an owner producer.
 */
package com.qualeren.ai.module.aiart.dialog

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment): ()-> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
