/*
 * Shows exactly one camera-layout cell and binds no data or click handling to it. Its holder uses
 * the view returned by eltaza() as the item view, not the binding root.
 */
package lorvilix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import overdrawn.ItemCameraBinding

class PlaceholderAdapter : RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        val binding = ItemCameraBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PlaceholderViewHolder(binding)
    }

    override fun getItemCount(): Int = 1

    /**
     * Left empty because the single cell only shows its static layout.
     */
    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
    }

    class PlaceholderViewHolder(
        private val binding: ItemCameraBinding
    ) : RecyclerView.ViewHolder(binding.eltaza())
}
