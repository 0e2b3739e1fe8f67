/*
 * Shows each image-to-image media value as the dialog's prompt background, suspending while
 * collecting.
 */
package com.qualeren.ai.module.aiart.dialog

suspend fun AiArtGenerateDialog.collectPreviewMedia() {
    viewModel.imageToImgMediaFlow.collect(MediaCollector(this))
}
