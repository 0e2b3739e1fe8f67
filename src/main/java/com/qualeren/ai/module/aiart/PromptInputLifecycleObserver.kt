/*
 * On destroy, clicks generate when a submit is pending, or shows the keyboard on the prompt field
 * when the flag is explicitly false.
 */
package com.qualeren.ai.module.aiart

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.KeyboardUtils

internal class PromptInputLifecycleObserver(
    private val activity: PromptInputActivity,
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // The flag is nullable, so when it is null neither branch runs.
        if (activity.submitPending == true) {
            activity.binding.generateButton.performClick()
        } else if (activity.submitPending == false) {
            // The keyboard request is posted with a 200 ms delay.
            activity.binding.etPrompt.postDelayed({
                KeyboardUtils.showSoftInput(activity.binding.etPrompt)
            }, 200L)
        }
        super.onDestroy(owner)
    }
}
