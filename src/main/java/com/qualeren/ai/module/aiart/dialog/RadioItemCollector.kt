/*
 * Receives each selected-ratio RadioItem and does nothing with it, so collection only consumes the
 * values.
 */
package com.qualeren.ai.module.aiart.dialog

import com.qualeren.ai.base.cloud.RadioItem
import kotlinx.coroutines.flow.FlowCollector

internal object RadioItemCollector : FlowCollector<RadioItem> {
    override suspend fun emit(value: RadioItem) {
    }
}
