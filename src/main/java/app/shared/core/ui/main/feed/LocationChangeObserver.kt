package app.shared.core.ui.main.feed

import androidx.lifecycle.Observer
import com.evrano.sanaig.library.model.SLocation
import com.evrano.sanaig.ui.main.feed.FeedFragment

/** A new location (e.g. the hometown switch) reloads the feed around it. */
class LocationChangeObserver(private val fragment: FeedFragment) : Observer<SLocation> {
    override fun onChanged(location: SLocation) {
        fragment.viewModel.updateLocation(location)
    }
}
