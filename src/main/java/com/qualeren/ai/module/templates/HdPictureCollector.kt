/*
 * Tracks the HD task flow of one picture result in the template editor. Each emission is first
 * sent as a payload to the adapter rows bound to that flow. The status then picks the extra work:
 * loading shows the HD loading group, success swaps the picture through the view model and
 * switches to the HD indicator, and error hides the loading views. These view changes only happen
 * when the item is the adapter's selected one.
 */
package com.qualeren.ai.module.templates

import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.templates.bean.AiPictureResultBean
import com.qualeren.ai.module.templates.bean.SDTaskRecord
import com.bribeza.base.util.gone
import com.bribeza.base.util.visible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HdPictureCollector(
    private val fragment: TemplateEditorFragment,
    private val descendant: Flow<Resource<SDTaskRecord>>,
    private val item: AiPictureResultBean
) : FlowCollector<Resource<SDTaskRecord>> {
    override suspend fun emit(value: Resource<SDTaskRecord>) {
        fragment.run {
            // refresh every row bound to this HD flow
            repeat(adapter.currentList.size) {
                // A row matches when its flow equals the watched one, so every row that shares
                // this flow gets value as a change payload.
                if (adapter.currentList[it].flow == descendant) {
                    adapter.notifyItemChanged(it, value)
                }
            }
            when (value.status) {
                Status.LOADING -> {
                    for (template in adapter.currentList) {
                        if (template.id == item.id) {
                            // Views change only when the matching row is also the selected item;
                            // an unselected item's HD views are left as they are.
                            if (adapter.selectedItem()?.id == template.id) {
                                binding.hdLoadingGroup.visible()
                            }
                        }
                    }
                }

                Status.SUCCESS -> {
                    value.data?.run {
                        // Only the first returned URL replaces item.picture, along with the task
                        // id. If data or urls is null, the replacement is skipped, but the views
                        // below are still updated.
                        this.urls?.let { urls ->
                            this@HdPictureCollector.fragment.templateViewModel.replaceResult(
                                item.picture,
                                urls.first(), value.data.taskId
                            )
                        }
                    }

                    for (template in adapter.currentList) {
                        if (template.id == item.id) {
                            if (adapter.selectedItem()?.id == template.id) {
                                binding.hdLoadingGroup.gone()
                                binding.hdPicture.gone()
                                binding.lightingAnim.gone()

                                binding.hdIndicator.visible()

                                hideHdLoading()
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    for (template in adapter.currentList) {
                        if (template.id == item.id) {
                            if (adapter.selectedItem()?.id == template.id) {
                                // On error only the loading views are cleared; hdPicture and
                                // hdIndicator keep their current visibility.
                                binding.hdLoadingGroup.gone()
                                hideHdLoading()
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

}
