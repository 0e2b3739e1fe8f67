/*
 * Context and Fragment helpers pass a resolved resource string or a given string to one private
 * gate. The gate drops null contexts, blank messages and destroyed lifecycle owners before showing
 * CustomToast.
 */
package com.qualeren.ai.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

private fun showToast(context: Context?, message: String?, duration: Int) {
    if (context == null) return
    if (message.isNullOrBlank()) return
    if (context is LifecycleOwner &&
        context.lifecycle.currentState == Lifecycle.State.DESTROYED
    ) {
        return
    }
    CustomToast(context, duration).show(message)
}

fun Context.showMessage(@StringRes id: Int?, duration: Int = 1) {
    // A null id becomes an empty string, which the gate then rejects as blank.
    val message = if ((id == null)) "" else resources.getString(id)
    showToast(this, message, duration)
}

fun Context.showMessage(message: String?, duration: Int = 1) {
    showToast(this, message, duration)
}

fun Fragment.showMessage(@StringRes id: Int?, duration: Int = 1) {
    val message = if (id == null) "" else {
        context?.resources?.getString(id)
    }
    // The activity is used as the context, so a fragment without an activity shows nothing.
    showToast(activity, message, duration)
}

fun Fragment.showMessage(message: String?, duration: Int = 1) {
    showToast(activity, message, duration)
}
