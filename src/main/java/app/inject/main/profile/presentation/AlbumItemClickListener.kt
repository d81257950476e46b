/*
 * Forwards a click on an album item to the adapter's onClick callback, passing the position fixed
 * when the listener was built.
 */
package app.inject.main.profile.presentation

import android.view.View
import com.evrano.sanaig.ui.main.profile.presentation.AlbumAdapter

internal class AlbumItemClickListener(private val adapter: AlbumAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onClick.invoke(position)
    }
}
