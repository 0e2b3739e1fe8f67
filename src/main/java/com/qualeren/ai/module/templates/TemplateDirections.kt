/*
 * Builds navigation directions for leaving the template screen. One action carries a LocalMedia
 * under the key "localMedia", which PhotoClipFragmentV2Args.fromBundle reads back. The other
 * action carries no arguments.
 */
package com.qualeren.ai.module.templates

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.art.ai.R
import java.io.Serializable

/**
 * The constructor is private, so callers use only the companion factories.
 */
class TemplateDirections private constructor() {
    companion object {
        fun actionPhotoClipFragment(localMedia: LocalMedia): NavDirections {
            return ActionPhotoClipFragment(localMedia)
        }

        fun actionTemplateProcessFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionTemplateProcessFragment)
        }
    }

    /**
     * Being a data class, two directions built with equal media compare equal.
     */
    private data class ActionPhotoClipFragment(val localMedia: LocalMedia) : NavDirections {
        override fun getActionId(): Int = R.id.actionPhotoClipFragment

        /**
         * Builds a new Bundle on each call and picks Parcelable or Serializable in the same order
         * as PhotoClipFragmentV2Args.toBundle.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LocalMedia::class.java)) {
                result.putParcelable("localMedia", this.localMedia as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocalMedia::class.java)) {
                result.putSerializable("localMedia", this.localMedia as Serializable)
            } else {
                throw UnsupportedOperationException(LocalMedia::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    }
}
