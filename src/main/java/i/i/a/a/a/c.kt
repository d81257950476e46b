/*
 * Click listener that, for a valid position, fetches the binder for the row's view type and the
 * row's data item, then discards both.
 */
package i.i.a.a.a

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class c(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val adapterPosition = holder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val itemType = holder.itemViewType
        // The binder lookup runs only after the position check, so rows without a position skip
        // it.
        adapter.getItemBinder(itemType)
        // looks up the clicked item; the result is not used
        adapter.data[adapterPosition]
    }
}
