/*
 * Pairs an Education with its label so the picker shows that label as the row text.
 */
package app.chat

import com.contrarywind.interfaces.IPickerViewData
import com.evrano.sanaig.library.model.Education

data class EducationItem(val education: Education, val name: String): IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }
}
