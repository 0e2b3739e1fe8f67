/*
 * Broadcasts any event object to collectors of events. postEvent launches a coroutine on
 * Dispatchers.Default to emit into a shared flow that has no replay. Only collectors already
 * subscribed receive an event, and separate posts may be emitted in any order.
 */
package com.qualeren.ai.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object EventBus {
    private var scope = CoroutineScope(Dispatchers.Default)
    private var _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events.asSharedFlow()

    fun postEvent(event: Any) {
        scope.launch {
            _events.emit(event)
        }
    }
}
