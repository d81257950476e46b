/*
 * Click listener for a BaseBinderAdapter row: it resolves the holder's current position and reads
 * the matching data item, with no further effect.
 */
package i.i.a.a.a

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class a(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder,
    private val binder: com.chad.library.adapter.base.binder.BaseItemBinder<*, *>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val adapterPosition = holder.adapterPosition
        // NO_POSITION means the holder no longer maps to an item, so it is not a valid data index.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        // looks up the clicked item; the result is not used
        adapter.data[adapterPosition]
    }
}
