/*
 * Long-click listener for a BaseBinderAdapter row that reads the item at the holder's current
 * position and never consumes the event.
 */
package i.i.a.a.a

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class b(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder,
    private val binder: com.chad.library.adapter.base.binder.BaseItemBinder<*, *>
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val adapterPosition = holder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return false
        }
        // looks up the long-clicked item; the result is not used
        adapter.data[adapterPosition]
        // Returns false on every path, so the long press is always reported as not consumed.
        return false
    }
}
