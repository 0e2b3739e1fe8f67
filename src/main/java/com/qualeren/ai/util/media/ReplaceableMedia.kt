/*
 * Exposes three companion string constants for replaceable video-or-picture, picture and text.
 */
package com.qualeren.ai.util.media

class ReplaceableMedia {
    companion object{
        const val REPLACEABLE_VIDEO_OR_PIC = "ReplaceableVideoOrPic"
        const val REPLACEABLE_PIC = "ReplaceablePic"
        const val REPLACEABLE_TEXT = "ReplaceableText"
    }
}
