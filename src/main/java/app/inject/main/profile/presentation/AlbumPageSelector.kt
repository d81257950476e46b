/*
 * Jumps the profile's album pager to the given index with no scroll animation, reaching the
 * activity through the observer's activity field.
 */
package app.inject.main.profile.presentation

import androidx.viewpager2.widget.ViewPager2
import com.evrano.sanaig.R

internal class AlbumPageSelector(private val observer: ProfileStateObserver<*>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        observer.activity.findViewById<ViewPager2>(R.id.user_album_pager).setCurrentItem(index, false)
    }
}
