/*
 * Handles the two-level place picker: the province name, city name and city code go into nickname,
 * birthday and city, which BasicInfoSubmitConsumer later combines into a HomeTown.
 */
package app.login.bridge

import android.view.View
import app.chat.CityItem
import com.evrano.sanaig.ui.login.BasicInfoFragment
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import timber.log.Timber

/**
 * Stores the picked province and city in the fragment.
 */
class CityOptionsListener(
    private val fragment: BasicInfoFragment
) : OnOptionsSelectListener {
    override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, view: View?) {
        val provinces = fragment.addressData.pcItems
        val province = provinces.get(option1) as CityItem
        // option1 selects the province's city list in pcChildren, and option2 selects the city
        // within it; option1 = 2 and option2 = 0 give the first city of the third province.
        val items = fragment.addressData.pcChildren.get(option1) as List<*>
        val city = items.get(option2) as CityItem
        Timber.d(province.name + "" + city.name + "" + city.code)
        fragment.nickname = province.name
        fragment.birthday = city.name
        fragment.city = city.code
    }
}
