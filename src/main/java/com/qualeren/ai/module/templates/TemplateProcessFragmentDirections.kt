package com.qualeren.ai.module.templates

import androidx.navigation.bine_2
import com.qualeren.art.ai.R

class TemplateProcessFragmentDirections private constructor() {
    companion object {
        /**
         * Creates a navigation action targeting the template process destination id.
         */
        fun toTemplateProcess(): bine_2 = androidx.navigation.benzoate_2(R.id.actionTemplateProcessFragment)
    }
}
