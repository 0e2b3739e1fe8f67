/*
 * Names task types; toString returns the text value, so TEMPLATE prints as tpl_img2img.
 */
package com.qualeren.ai.module.templates.bean

enum class SdTaskType(val value: String) {
    TXT2IMG("txt2img"),
    IMG2IMG("img2img"),
    TEMPLATE("tpl_img2img"),
    VIDEO_TEMPLATE("deforum2video"),
    HD_PICTURE("hd");

    override fun toString(): String {
        return value
    }
}
