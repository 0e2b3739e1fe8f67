/*
 * Carries the state of one download and can be passed through a Parcel. createFromParcel reads the
 * fields in exactly the order that writeToParcel writes them. Equality and hashing use only
 * savePath, so two entries with different URLs but the same save path count as one in sets and
 * maps.
 */
package com.qualeren.ai.util

import android.os.Parcel
import android.os.Parcelable

data class DownloadInfo(var downloadUrl: String, var savePath: String = "", var startTime: Long = 0, var percent: Int = -1, var size: Long = 0, var exception: Throwable? = null) :
        Parcelable {
    companion object CREATOR : Parcelable.Creator<DownloadInfo> {
        override fun createFromParcel(parcel: Parcel): DownloadInfo {
            // Both strings must be non-null in the parcel, or the !! throws.
            return DownloadInfo(parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readInt(), parcel.readLong(), parcel.readSerializable() as Throwable?)
        }

        override fun newArray(size: Int): Array<DownloadInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * @return 已下载的文件大小
     */
    fun downloadedBytes(): Long {
        // percent is treated as a 0 to 100 share of size, so 50 percent of 2000 bytes gives 1000.
        return try {
            (percent * 0.01 * size).toLong()
        } catch (e: Throwable) {
            0
        }
    }

    fun host(): String {
        return when {
            downloadUrl.startsWith("https") -> {
                downloadUrl.replace("https://", "").split("/")[0]
            }
            downloadUrl.startsWith("http") -> {
                downloadUrl.replace("http://", "").split("/")[0]
            }
            else -> {
                ""
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as DownloadInfo

        return savePath == other.savePath
    }

    override fun hashCode(): Int {
        return savePath.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(downloadUrl)
            writeString(savePath)
            writeLong(startTime)
            writeInt(percent)
            writeLong(size)
            writeSerializable(exception)
        }
    }


}
