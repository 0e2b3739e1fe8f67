/*
 * Singleton producer that builds a new TemplateGridAdapter on each call and never reuses one.
 */
package com.qualeren.ai.module.video_template

import com.qualeren.ai.module.templates.adapter.TemplateGridAdapter

internal object MoreStyleAdapterFactory : () -> TemplateGridAdapter {
    override fun invoke(): TemplateGridAdapter = TemplateGridAdapter()
}
