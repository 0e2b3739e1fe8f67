/*
 * Groups a list of AiTemplateResponse entries under one tag, as Gson parses it, and passes the
 * whole group as a Parcelable. The parcel holds the three tag strings, then the template count,
 * then each template written in place by its own writeToParcel. Creator.createFromParcel reads
 * them back in that same order.
 */
package com.qualeren.ai.module.templates.bean.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class TemplateCategoryResponse(
    @SerializedName("tag_id")
    val tagId: String = "",
    @SerializedName("tag_name")
    val tagName: String = "",
    @SerializedName("tag_type")
    val tagType: String = "",
    @SerializedName("templates")
    val templates: List<AiTemplateResponse> = emptyList(),
) : Parcelable {

    /**
     * Matches tagType exactly, so a value with different case or spacing counts as neither image
     * nor video.
     */
    fun isImageTemplate() = tagType == "img-tpl"

    fun isVideoTemplate() = tagType == "video-tpl"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagId)
        parcel.writeString(tagName)
        parcel.writeString(tagType)
        // The count goes first so the reader knows how many template records follow. An empty list
        // writes 0 and nothing after it.
        parcel.writeInt(templates.size)
        templates.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TemplateCategoryResponse> {
        override fun createFromParcel(parcel: Parcel): TemplateCategoryResponse {
            val tagId = parcel.readString()
            val tagName = parcel.readString()
            val tagType = parcel.readString()
            val size = parcel.readInt()
            // Preallocates for the count it read. With two templates, two AiTemplateResponse
            // records are read in turn, each with its nested diff image.
            val templates = ArrayList<AiTemplateResponse>(size)
            repeat(size) {
                templates.add(AiTemplateResponse.CREATOR.createFromParcel(parcel))
            }
            return TemplateCategoryResponse(tagId!!, tagName!!, tagType!!, templates)
        }

        override fun newArray(size: Int): Array<TemplateCategoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateCategoryResponse> = Creator()
    }
}
