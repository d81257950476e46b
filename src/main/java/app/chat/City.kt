/*
 * City picker option keyed by a string code and displayed by name.
 */
package app.chat

import com.contrarywind.interfaces.IPickerViewData

data class CityItem(val code: String, val name: String): IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }
}
