/*
 * Holds a diff type string and two image URLs, which Gson fills from JSON through the serialized
 * names, and moves them between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the three strings in the same order: diffType, diffImgL,
 * diffImgR.
 */
package com.qualeren.ai.module.templates.bean.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class AiTemplateDiffImage(
    @SerializedName("diff_type")
    var diffType: String = "1",

    @SerializedName("diff_img_l")
    var diffImgL: String = "",

    @SerializedName("diff_img_r")
    var diffImgR: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(diffType)
        parcel.writeString(diffImgL)
        parcel.writeString(diffImgR)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AiTemplateDiffImage> {
        override fun createFromParcel(parcel: Parcel): AiTemplateDiffImage {
            // Reads the strings back in the order they were written. The non-null assertions hold
            // because all three fields are non-null strings when they are written.
            return AiTemplateDiffImage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AiTemplateDiffImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiTemplateDiffImage> = Creator()
    }
}
