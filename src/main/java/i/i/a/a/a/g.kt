/*
 * Long-click listener for a BaseProviderMultiAdapter row that reads the item at the holder's
 * current position and reports the event as not consumed.
 */
package i.i.a.a.a

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class g(
    private val adapter: BaseProviderMultiAdapter<*>,
    private val holder: BaseViewHolder,
    private val provider: com.chad.library.adapter.base.provider.BaseItemProvider<*>
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val adapterPosition = holder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) {
            // A holder with NO_POSITION has no current item, so the method returns before touching
            // the data.
            return false
        }
        // looks up the long-clicked item; the result is not used
        adapter.data[adapterPosition]
        return false
    }
}
