/*
 * Click listener for a BaseProviderMultiAdapter row: for a valid position it takes the entry for
 * the holder's view type from s(), casts it, and reads the data item.
 */
package i.i.a.a.a

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class h(
    private val adapter: BaseProviderMultiAdapter<*>,
    private val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val adapterPosition = holder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val viewType = holder.itemViewType
        // The cast is checked at runtime even though provider is unused, so an entry of another
        // type throws ClassCastException.
        val provider = adapter.s()[viewType] as i.i.a.a.a.o.a<*>
        // looks up the clicked item; the result is not used
        adapter.data[adapterPosition]
    }
}
