/*
 * Carries one required LocalMedia argument for a navigation destination and turns it into, or
 * rebuilds it from, a Bundle or a SavedStateHandle. Both writers store the value under the key
 * "localMedia", choosing Parcelable first and Serializable second. Both readers check that the key
 * exists, test the same type condition, and then reject a null value. All four methods must agree
 * on that key string, and so must the directions class that fills the Bundle.
 */
package com.qualeren.ai.module.templates

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.qualeren.ai.data.model.media.LocalMedia
import java.io.Serializable

data class PhotoClipFragmentV2Args(val localMedia: LocalMedia) :
    NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the LocalMedia class, not on the instance, so every call takes the same
        // branch; if the class implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(LocalMedia::class.java)) {
            result.putParcelable("localMedia", this.localMedia as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalMedia::class.java)) {
            result.putSerializable("localMedia", this.localMedia as Serializable)
        } else {
            // Reached only when LocalMedia implements neither interface; no empty Bundle is ever
            // returned.
            throw UnsupportedOperationException(LocalMedia::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same branch order as toBundle, so a handle built here reads back through
        // fromSavedStateHandle.
        if (Parcelable::class.java.isAssignableFrom(LocalMedia::class.java)) {
            result.set("localMedia", this.localMedia as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalMedia::class.java)) {
            result.set("localMedia", this.localMedia as Serializable)
        } else {
            throw UnsupportedOperationException(LocalMedia::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoClipFragmentV2Args {
            // Sets the class loader before any read, so the stored LocalMedia can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(PhotoClipFragmentV2Args::class.java.getClassLoader())
            // A missing key and a key that holds null are handled apart: a missing key fails here,
            // while a stored null fails after the read below.
            if (!bundle.containsKey("localMedia")) {
                throw IllegalArgumentException("Required argument \"localMedia\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(LocalMedia::class.java) && !Serializable::class.java.isAssignableFrom(
                    LocalMedia::class.java
                )
            ) {
                throw UnsupportedOperationException(LocalMedia::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // bundle.get is untyped, and the cast is to a nullable type, so a stored null
                // reaches the explicit check instead of failing inside the cast.
                val localMediavalue = bundle.get("localMedia") as LocalMedia?
                if (localMediavalue == null) {
                    throw IllegalArgumentException("Argument \"localMedia\" is marked as non-null but was passed a null value.")
                } else {
                    return PhotoClipFragmentV2Args(localMediavalue)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotoClipFragmentV2Args {
            // Runs the same checks in the same order as fromBundle, but without the class loader
            // step.
            if (!savedStateHandle.contains("localMedia")) {
                throw IllegalArgumentException("Required argument \"localMedia\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(LocalMedia::class.java) && !Serializable::class.java.isAssignableFrom(
                    LocalMedia::class.java
                )
            ) {
                throw UnsupportedOperationException(LocalMedia::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The nullable cast again lets a stored null reach the check below rather than
                // passing through as a non-null argument.
                val localMediavalue = savedStateHandle.get<LocalMedia?>("localMedia") as LocalMedia?
                if (localMediavalue == null) {
                    throw IllegalArgumentException("Argument \"localMedia\" is marked as non-null but was passed a null value")
                } else {
                    return PhotoClipFragmentV2Args(localMediavalue)
                }
            }
        }
    }
}
