/*
 * Long-click counterpart of h: after the position check it casts the view type's entry from s(),
 * reads the data item, and returns false.
 */
package i.i.a.a.a

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class i_2(
    private val adapter: BaseProviderMultiAdapter<*>,
    private val holder: BaseViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val adapterPosition = holder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return false
        }
        val viewType = holder.itemViewType
        // As in h, this runtime cast can throw even though provider is never used.
        val provider = adapter.s()[viewType] as i.i.a.a.a.o.a<*>
        // looks up the long-clicked item; the result is not used
        adapter.data[adapterPosition]
        // Returns false on every path, so the long press is never consumed.
        return false
    }
}
