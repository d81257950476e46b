package app.login.bridge

import android.view.View
import app.chat.CityItem
import com.evrano.sanaig.ui.login.BasicInfoFragment

/**
 * Stores the picked province and city in the fragment.
 */
class CityOptionsListener(
    private val fragment: BasicInfoFragment
) : i.f.a.c.c {
    override fun a(option1: Int, option2: Int, option3: Int, view: View?) {
        val provinces = fragment.addressData.provinces
        val province = provinces.get(option1) as CityItem
        val items = fragment.addressData.cities.get(option1) as List<*>
        val city = items.get(option2) as CityItem
        b0.a.a.a(province.name + "" + city.name + "" + city.code)
        fragment.nickname = province.name
        fragment.birthday = city.name
        fragment.city = city.code
    }
}
