/*
 * Supplies the wrapped fragment as a no-argument producer, returning that same instance on every
 * call.
 */
package com.qualeren.ai.module.aiart

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class AiArtResultFragmentFragmentProvider6(
        private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
