/*
 * Singleton factory that builds a new grid adapter, under the MoreStyleAdapter alias, on every
 * invocation.
 */
package com.qualeren.ai.module.templates

import com.qualeren.ai.module.templates.adapter.TemplateGridAdapter as MoreStyleAdapter

internal object MoreStyleAdapterProvider : Function0<MoreStyleAdapter> {
    override fun invoke(): MoreStyleAdapter {
        return MoreStyleAdapter()
    }
}
