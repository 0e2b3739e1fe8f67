/*
 * Sends image-to-image media into a MediaCollector for this dialog and suspends while collecting.
 */
package com.qualeren.ai.module.aiart.dialog

suspend fun AiArtGenerateDialog.collectSelectedMedia() {
    viewModel.imageToImgMediaFlow.collect(MediaCollector(this))
}
