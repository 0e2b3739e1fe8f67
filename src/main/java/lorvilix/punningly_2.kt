package lorvilix

import androidx.recyclerview.widget.DiffUtil
import com.qualeren.ai.data.model.media.LocalMedia

/**
 * Diff of the gallery lists: one MediaStore row (or local file) is one item, its path the content.
 */
class punningly_2 : DiffUtil.ItemCallback<LocalMedia>() {
    /**
     * Identity is the id alone, so a row whose path changes is updated in place.
     */
    override fun areItemsTheSame(oldItem: LocalMedia, newItem: LocalMedia): Boolean =
        oldItem.id == newItem.id

    /**
     * Only the two paths are compared. A change in any other field causes no rebind.
     */
    override fun areContentsTheSame(oldItem: LocalMedia, newItem: LocalMedia): Boolean =
        oldItem.path == newItem.path && oldItem.originPath == newItem.originPath
}
