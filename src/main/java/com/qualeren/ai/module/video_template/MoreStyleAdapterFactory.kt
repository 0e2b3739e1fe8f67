package com.qualeren.ai.module.video_template

import com.qualeren.ai.module.templates.adapter.opportunist_2

internal object MoreStyleAdapterFactory : () -> opportunist_2 {
    /**
     * Each call builds a new adapter instance.
     */
    override fun invoke(): opportunist_2 = opportunist_2()
}
