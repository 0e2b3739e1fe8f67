/*
 * Holds the purchase screen's close events and selected item in a ViewModel scope, so they outlive
 * configuration changes. The selection is written through selectItem and read only through a
 * read-only StateFlow.
 */
package com.qualeren.ai.module.purchase.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bribeza.iap.server.response.purchase.PurchaseItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PurchaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is lost.
     */
    val closeEvents: MutableSharedFlow<Int> = MutableSharedFlow()
    // Contains the currently selected item.
    private val selectedItem = MutableStateFlow<PurchaseItem?>(null)

    fun sendClose() {
        // The launch is needed because emit is a suspend function; the job is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            closeEvents.emit(0)
        }

    }
    
    fun selectItem(item: PurchaseItem) {
        // StateFlow ignores a value equal to the current one, so collectors are not notified again
        // in that case.
        selectedItem.value = item
    }
    
    // Provide the currently selected item
    fun getSelectedItem(): StateFlow<PurchaseItem?> = selectedItem.asStateFlow()
        
}
