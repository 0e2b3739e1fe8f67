package com.qualeren.ai.data.model.media

import android.os.Parcel
import android.os.Parcelable

/**
 * One picture or video of the device gallery (a MediaStore row read by LocalMediaLoader), or a
 * local file such as a model picture or a camera shot.
 *
 * path is what the lists show (on Android Q and later a content:// URI built from the id), uri
 * the file path of the MediaStore DATA column, and originPath the file that is decoded, cropped or
 * uploaded: the file path of the row unless the caller sets another one. mirrorPath caches the
 * horizontally flipped copy made by the clip screen.
 */
class LocalMedia(
    var id: Long = 0L,
    var path: String = "",
    var uri: String = "",
    var name: String? = null,
    var folder: String? = null,
    var size: Long = 0L,
    var width: Int = 0,
    var height: Int = 0,
    var mimeType: String = "",
    var dateAddedTime: Long = 0L,
    var bucketId: Long = -1L,
    var duration: Long = 0L,
    var originPath: String = uri,
    var mirrorPath: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the read order in Creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(path)
        out.writeString(uri)
        out.writeString(name)
        out.writeString(folder)
        out.writeLong(size)
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(mimeType)
        out.writeLong(dateAddedTime)
        out.writeLong(bucketId)
        out.writeLong(duration)
        // originPath is always written out. Its constructor default of uri applies only to new
        // objects, never when reading a parcel.
        out.writeString(originPath)
        out.writeString(mirrorPath)
    }

    class Creator : Parcelable.Creator<LocalMedia> {
        override fun createFromParcel(parcel: Parcel): LocalMedia {
            // Fields are read in writeToParcel's order. A null path, uri, mimeType or originPath
            // comes back as "", while name, folder and mirrorPath stay nullable.
            return LocalMedia(
                id = parcel.readLong(),
                path = parcel.readString().orEmpty(),
                uri = parcel.readString().orEmpty(),
                name = parcel.readString(),
                folder = parcel.readString(),
                size = parcel.readLong(),
                width = parcel.readInt(),
                height = parcel.readInt(),
                mimeType = parcel.readString().orEmpty(),
                dateAddedTime = parcel.readLong(),
                bucketId = parcel.readLong(),
                duration = parcel.readLong(),
                originPath = parcel.readString().orEmpty(),
                mirrorPath = parcel.readString(),
            )
        }

        /**
         * Entries stay null until the framework fills them.
         */
        override fun newArray(size: Int): Array<LocalMedia?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalMedia> = Creator()
    }
}
