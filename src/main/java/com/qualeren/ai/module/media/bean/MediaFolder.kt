/*
 * Holds one media folder's bucket id, name, path, item count and media list, and turns it into a
 * Parcel and back. writeToParcel and Creator.createFromParcel must stay in the same field order:
 * id, name, path, count, list size, then each LocalMedia.
 */
package com.qualeren.ai.module.media.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.qualeren.ai.data.model.media.LocalMedia

import androidx.annotation.Keep

@Keep

data class MediaFolder(
    @SerializedName(value = "bucketId") var bucketId: Long = -1,
    @SerializedName(value = "folderName") var name: String = "",
    @SerializedName(value = "path") var path: String = "",
    @SerializedName(value = "totalNum") var count: Int = 0,
    @SerializedName(value = "mediaList") var medias: MutableList<LocalMedia> = mutableListOf<LocalMedia>(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(bucketId)
        out.writeString(name)
        out.writeString(path)
        out.writeInt(count)
        out.writeInt(medias.size)
        // The list size written just before the items tells createFromParcel how many LocalMedia
        // records to read back.
        medias.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<MediaFolder> {
        override fun createFromParcel(parcel: Parcel): MediaFolder {
            // Both strings are asserted non-null, matching the non-null name and path that
            // writeToParcel always stores.
            return MediaFolder(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                MutableList(parcel.readInt()) { LocalMedia.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<MediaFolder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFolder> = Creator()
    }


}
