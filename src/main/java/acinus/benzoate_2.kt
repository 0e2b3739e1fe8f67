package acinus

import androidx.recyclerview.widget.DiffUtil
import com.bribeza.iap.server.response.purchase.PurchaseItem

/**
 * Diffs two plan lists of the purchase pages: the same product id is the same item, and an item
 * whose fields all match needs no rebind.
 */
class benzoate_2(
    private val oldList: List<PurchaseItem>,
    private val newList: List<PurchaseItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is the product id alone, so a plan whose price or text changed is reported as
        // changed in place, not removed and inserted.
        return oldList[oldItemPosition].productId == newList[newItemPosition].productId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses PurchaseItem's equals, so "all fields match" holds only if that equals compares
        // fields.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
