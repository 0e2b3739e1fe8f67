package com.qualeren.ai.module.templates

import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.templates.bean.TemplateItem
import com.qualeren.ai.module.templates.bean.TemplateResult
import com.bribeza.base.util.opportunist
import com.bribeza.base.util.wps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one HD generation flow for a single template and mirrors its state into the editor
 * fragment's rows and HD widgets.
 */
internal class HdPictureCollector(
    private val fragment: TemplateEditorFragment,
    private val descendant: Flow<Resource<TemplateResult>>,
    private val item: TemplateItem
) : FlowCollector<Resource<TemplateResult>> {
    override suspend fun emit(value: Resource<TemplateResult>) {
        fragment.run {
            // refresh every row bound to this HD flow
            repeat(adapter.items.size) {
                // Rows are matched by identity of their HD flow, so only rows bound to this exact
                // flow get the payload update.
                if (adapter.items[it].hdState == descendant) {
                    adapter.notifyItemChanged(it, value)
                }
            }
            // The shared HD widgets are only touched when this template is the selected one, so a
            // background result never changes the visible preview.
            when (value.status) {
                Status.LOADING -> {
                    for (template in adapter.items) {
                        if (template.templateId == item.templateId) {
                            if (adapter.selectedItem?.templateId == template.templateId) {
                                binding.hdLoadingGroup.wps()
                            }
                        }
                    }
                }

                Status.SUCCESS -> {
                    value.data?.run {
                        // Only the first URL is stored; urls must be non-empty here or first()
                        // throws.
                        this.urls?.let { urls ->
                            this@HdPictureCollector.fragment.viewModel.updateResult(
                                item.templateId,
                                urls.first(), value.data.extra
                            )
                        }
                    }

                    for (template in adapter.items) {
                        if (template.templateId == item.templateId) {
                            if (adapter.selectedItem?.templateId == template.templateId) {
                                binding.hdLoadingGroup.opportunist()
                                binding.hdPicture.opportunist()
                                binding.lightingAnim.opportunist()

                                binding.hdIndicator.wps()

                                // HD state is reset only after success or error on the selected
                                // item, leaving loading state intact otherwise.
                                resetHdState()
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    for (template in adapter.items) {
                        if (template.templateId == item.templateId) {
                            if (adapter.selectedItem?.templateId == template.templateId) {
                                binding.hdLoadingGroup.opportunist()
                                resetHdState()
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

}
