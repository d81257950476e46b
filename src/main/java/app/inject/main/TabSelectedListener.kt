package app.inject.main

import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.MainActivity
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

/**
 * Bottom tab switch: shows fragments[index] (added on first use, at once, so a second select of
 * the same tab finds it added), hides the others and remembers
 * the shown tab as currentTab.
 */
class TabSelectedListener(private val activity: MainActivity) : OnTabItemSelectedListener {

    override fun onSelected(index: Int, old: Int) {
        val fragment = activity.fragments.getOrNull(index) ?: return
        val transaction = activity.supportFragmentManager.beginTransaction()
        activity.fragments.filter { it !== fragment && it.isAdded }.forEach { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.main_container, fragment, "tab$index")
        transaction.commitNowAllowingStateLoss()
        activity.currentTab = index
    }

    override fun onRepeat(index: Int) {
    }
}
