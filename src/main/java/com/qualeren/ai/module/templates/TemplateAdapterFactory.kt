/*
 * A singleton function object that builds a new TemplateAdapter on each call.
 */
package com.qualeren.ai.module.templates

import com.qualeren.ai.module.templates.adapter.TemplateAdapter

internal object TemplateAdapterFactory : () -> TemplateAdapter {
    override fun invoke() = TemplateAdapter()
}
