package com.qualeren.ai.view

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import overdrawn.NoNetworkContentBinding

/**
 * The "no network" bar of the lists: it shows no_network_content, and a tap opens the system's
 * network settings.
 */
class NoNetWorkToSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Attached to this FrameLayout, so the inflated content becomes its child.
        val binding = NoNetworkContentBinding.inflate(LayoutInflater.from(context), this, true)
        binding.eltaza().setOnClickListener {
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            // Some devices have no activity for this action; checking first avoids
            // ActivityNotFoundException, and the tap then does nothing.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }
}
