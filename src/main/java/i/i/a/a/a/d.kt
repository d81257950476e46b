/*
 * Long-click counterpart of c: after the position check it fetches the binder for the view type
 * and the data item, and it leaves the event unconsumed.
 */
package i.i.a.a.a

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class d(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val adapterPosition = holder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return false
        }
        val viewType = holder.itemViewType
        adapter.getItemBinder(viewType)
        // looks up the long-clicked item; the result is not used
        adapter.data[adapterPosition]
        // Returns false on every path, so the long press is never consumed.
        return false
    }
}
