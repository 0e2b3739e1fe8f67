/*
 * Creates navigation directions without arguments for the template process action, via a factory
 * method on the companion.
 */
package com.qualeren.ai.module.templates

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualeren.art.ai.R

class TemplateProcessFragmentDirections private constructor() {
    companion object {
        fun toTemplateProcess(): NavDirections = ActionOnlyNavDirections(R.id.actionTemplateProcessFragment)
    }
}
