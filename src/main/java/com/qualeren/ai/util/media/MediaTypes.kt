package com.qualeren.ai.util.media

/**
 * Media kinds and mime types used by the gallery queries. The media type codes are the ones
 * AlbumConfig.mediaTypes holds: 0 = image, 1 = video.
 */
object MediaTypes {

    /**
     * Must match the image code in AlbumConfig.mediaTypes.
     */
    private const val IMAGE = 0

    fun defaultType(): Int = IMAGE

    /** The mime type given to a MediaStore row that has none. */
    fun defaultMimeType(): String = "image/jpeg"

    fun gifMimeType(): String = "image/gif"

    /**
     * A null mime type is none of the three kinds. The check is a prefix, so "image/gif" counts as
     * an image.
     */
    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image") == true

    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video") == true

    fun isAudio(mimeType: String?): Boolean = mimeType?.startsWith("audio") == true
}
