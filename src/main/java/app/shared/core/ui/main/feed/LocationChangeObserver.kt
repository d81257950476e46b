package app.shared.core.ui.main.feed

import android.widget.TextView
import androidx.lifecycle.Observer
import app.storage.UserSession
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.SLocation
import com.evrano.sanaig.ui.main.feed.FeedFragment

/**
 * A new location (e.g. the hometown switch) shows the session's city label and reloads the feed
 * around it; none (no fix yet) leaves the feed as it is.
 */
class LocationChangeObserver(private val fragment: FeedFragment) : Observer<SLocation?> {
    override fun onChanged(location: SLocation?) {
        fragment.view?.findViewById<TextView>(R.id.tv_city)?.text = UserSession.city
        location?.let { fragment.viewModel.updateLocation(it) }
    }
}
