package app.login.bridge

import com.evrano.sanaig.library.model.HomeTown
import com.evrano.sanaig.library.network.model.request.UpdateProfileRequest
import com.evrano.sanaig.library.network.model.request.UpdateSource
import com.evrano.sanaig.ui.login.BasicInfoFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * Collects the basic info form input into the view model's profile request,
 * creating a wizard request first if there is none yet.
 */
class BasicInfoSubmitConsumer(
    private val fragment: BasicInfoFragment
) : Consumer<Unit> {

    override fun accept(v: Unit) {
        val viewModel = fragment.loginViewModel

        // Collect current field values
        val birthDay = fragment.district
        val astro = fragment.province
        val username = fragment.nickname
        val birthDate = fragment.birthday
        val city = fragment.city
        val gender = fragment.gender

        if (viewModel.profileRequest == null) {
            viewModel.profileRequest = UpdateProfileRequest(source = UpdateSource.WIZARD)
        }
        val request = viewModel.profileRequest ?: return

        request.userName = birthDay
        request.birthday = astro
        request.hometown = if (birthDate != null && username != null && city != null) {
            HomeTown(birthDate, username, city)
        } else {
            null
        }
        request.gender = gender
    }
}
