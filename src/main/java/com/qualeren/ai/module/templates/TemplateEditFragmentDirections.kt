/*
 * Builds argument-free navigation directions for the template edit action through the companion's
 * factory method.
 */
package com.qualeren.ai.module.templates

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualeren.art.ai.R

class TemplateEditFragmentDirections private constructor() {
    companion object {
        fun toTemplateEdit(): NavDirections = ActionOnlyNavDirections(R.id.actionTemplateEditFragment)
    }
}
