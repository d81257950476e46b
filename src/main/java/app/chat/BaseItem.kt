/*
 * Int-valued picker option whose wheel text is just its name.
 */
package app.chat

import com.contrarywind.interfaces.IPickerViewData

data class BaseItem(val value: Int, val name: String): IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }
}
