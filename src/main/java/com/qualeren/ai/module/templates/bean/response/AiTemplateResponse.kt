/*
 * Describes one template as Gson parses it from JSON, with a nested AiTemplateDiffImage and a VIP
 * flag, and carries it across Android components as a Parcelable. writeToParcel writes ten values
 * in a fixed order, and Creator.createFromParcel reads them back one to one. A field added on one
 * side must be added on the other at the same position.
 */
package com.qualeren.ai.module.templates.bean.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class AiTemplateResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("cover_webp")
    var coverWebp: String = "",
    @SerializedName("cover_preview")
    var coverPreview: String = "",
    @SerializedName("tag_id")
    var tagId: String = "",
    @SerializedName("tpl_type")
    var tplType: String? = "",
    @SerializedName("diff_img")
    var diffImg: AiTemplateDiffImage = AiTemplateDiffImage(),
    @SerializedName("content_tag_id")
    var contentTagId: String = "",
    @SerializedName("is_vip_tpl")
    var isVipTpl: Int = 0,

    @SerializedName("is_cache")
    var isCache: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(coverWebp)
        parcel.writeString(coverPreview)
        parcel.writeString(tagId)
        // tplType is the only nullable string, so it is the one read back without a non-null
        // assertion.
        parcel.writeString(tplType)
        // The nested image is written inline with no class header. That is why the reader calls
        // AiTemplateDiffImage.CREATOR directly instead of readParcelable.
        diffImg.writeToParcel(parcel, flags)
        parcel.writeString(contentTagId)
        parcel.writeInt(isVipTpl)
        // The Boolean is stored as an Int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isCache) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AiTemplateResponse> {
        override fun createFromParcel(parcel: Parcel): AiTemplateResponse {
            return AiTemplateResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                AiTemplateDiffImage.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AiTemplateResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiTemplateResponse> = Creator()
    }
}
