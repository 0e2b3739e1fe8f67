package com.qualeren.ai.module.aiart

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** DefaultLifecycleObserver invoking handler when lifecycle destroys. */
class SensitiveWordsObserver(
    private val fragment: AiArtResultFragment,
    private val words: List<String>
) : DefaultLifecycleObserver {

    /**
     * Fires when the dialog's lifecycle is destroyed, however the dialog was closed,
     * except when it is only being recreated for a configuration change.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (fragment.activity?.isChangingConfigurations == true) return
        fragment.showReeditDialog(words)
    }
}
