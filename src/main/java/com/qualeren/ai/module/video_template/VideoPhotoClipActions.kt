/*
 * Builds navigation directions for the photo-clip action, packing one LocalMedia into the argument
 * Bundle under the key "localMedia".
 */
package com.qualeren.ai.module.video_template

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.art.ai.R
import java.io.Serializable

public class VideoPhotoClipActions private constructor() {
  private data class ActionVideoPhotoClipFragment(
    public val localMedia: LocalMedia,
  ) : NavDirections {
    private val actionId: Int = R.id.actionVideoPhotoClipFragment

    public override fun getActionId(): Int = actionId

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the LocalMedia class, not the instance, and Parcelable is tried first,
        // so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LocalMedia::class.java)) {
          result.putParcelable("localMedia", this.localMedia as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalMedia::class.java)) {
          result.putSerializable("localMedia", this.localMedia as Serializable)
        } else {
          // If LocalMedia implements neither interface it cannot go into a Bundle, so reading the
          // arguments throws instead of returning an empty Bundle.
          throw UnsupportedOperationException(LocalMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionVideoPhotoClipFragment(localMedia: LocalMedia): NavDirections =
        ActionVideoPhotoClipFragment(localMedia)
  }
}
