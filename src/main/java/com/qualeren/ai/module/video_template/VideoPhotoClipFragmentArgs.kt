/*
 * Carries the one required LocalMedia argument of a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle under the key "localMedia". The writers choose between the
 * Parcelable and Serializable put at runtime by checking which interface LocalMedia implements,
 * and the readers run the same check before casting the stored value back. Both readers reject a
 * missing key or a stored null with IllegalArgumentException, so a built instance always holds a
 * real LocalMedia.
 */
package com.qualeren.ai.module.video_template

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.qualeren.ai.data.model.media.LocalMedia
import java.io.Serializable

data class VideoPhotoClipFragmentArgs(
    val localMedia: LocalMedia
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a LocalMedia that implements both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LocalMedia::class.java)) {
            result.putParcelable("localMedia", this.localMedia as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalMedia::class.java)) {
            result.putSerializable("localMedia", this.localMedia as Serializable)
        } else {
            // Reached only when LocalMedia implements neither interface, in which case no Bundle
            // can be built at all.
            throw UnsupportedOperationException(LocalMedia::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LocalMedia::class.java)) {
            result.set("localMedia", this.localMedia as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalMedia::class.java)) {
            result.set("localMedia", this.localMedia as Serializable)
        } else {
            throw UnsupportedOperationException(LocalMedia::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPhotoClipFragmentArgs {
            // The class loader has to be set before get so that unparcelling can find the app's
            // LocalMedia class. Without it, reading a Parcelable of an app class can fail with
            // ClassNotFoundException.
            bundle.setClassLoader(VideoPhotoClipFragmentArgs::class.java.classLoader)
            val __localMedia : LocalMedia?
            if (bundle.containsKey("localMedia")) {
                if (Parcelable::class.java.isAssignableFrom(LocalMedia::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocalMedia::class.java)) {
                    // Bundle.get returns the value untyped. The nullable cast lets a stored null
                    // through, so the check below can report it with its own message instead of
                    // failing the cast.
                    __localMedia = bundle.get("localMedia") as LocalMedia?
                } else {
                    throw UnsupportedOperationException(LocalMedia::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__localMedia == null) {
                    throw IllegalArgumentException("Argument \"localMedia\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                // An absent key and a key holding null are told apart here: both fail, but with
                // different messages.
                throw IllegalArgumentException("Required argument \"localMedia\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return VideoPhotoClipFragmentArgs(__localMedia)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):VideoPhotoClipFragmentArgs {
            val __localMedia : LocalMedia?
            if (savedStateHandle.contains("localMedia")) {
                if (Parcelable::class.java.isAssignableFrom(LocalMedia::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocalMedia::class.java)) {
                    // The type of the read comes from the declaration of __localMedia. Unlike
                    // fromBundle, no class loader step is taken before reading.
                    __localMedia = savedStateHandle["localMedia"]
                } else {
                    throw UnsupportedOperationException(LocalMedia::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__localMedia == null) {
                    throw IllegalArgumentException("Argument \"localMedia\" is marked as " +
                            "non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"localMedia\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return VideoPhotoClipFragmentArgs(__localMedia)
        }
    }
}
