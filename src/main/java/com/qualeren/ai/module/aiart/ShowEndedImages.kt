/*
 * Pauses 300 ms before passing the images to the fragment as a list.
 */
package com.qualeren.ai.module.aiart

import kotlinx.coroutines.delay

private suspend fun showEndedImages(fragment: AiArtGeneratingFragment, images: Array<String>) {
    delay(300)
    fragment.onTaskList(images.toList())
}
