package app.shared.core.ui.main.feed

import android.widget.CompoundButton
import app.storage.UserSession
import com.evrano.sanaig.ui.main.feed.FeedFragment

/** The real-people-only switch: stored as kRealPeople, then the feed reloads with it. */
class RealPeopleCheckListener(private val fragment: FeedFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        UserSession.kv?.putBoolean("kRealPeople", isChecked)
        fragment.viewModel.reloadSubject.onNext(Unit)
    }
}
