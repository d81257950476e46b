package app.login.bridge

import com.evrano.sanaig.ui.login.BasicInfoFragment
import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets an event pass only when an avatar was selected.
 */
class PhotoSelectedPredicate(
    private val fragment: BasicInfoFragment
) : Predicate<Any> {
    override fun test(p0: Any): Boolean {
        return fragment.avatarUrl != null
    }
}
