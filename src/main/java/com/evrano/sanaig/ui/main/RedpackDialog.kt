/*
 * Shows the popup_redpack layout and sets its title and description when the gender's ordinal is 0
 * or 1; any other ordinal leaves the layout's own texts. Tapping tv_ok dismisses the popup first
 * and then runs confirmAction.
 */
package com.evrano.sanaig.ui.main

import android.content.Context
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.library.utils.SCenterPopupView

class RedpackDialog(
    context: Context,
    val gender: Gender,
    val confirmAction: () -> Unit
): SCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_redpack

    override fun initViews() {
        when(gender.ordinal) {
            0 -> {
                findViewById<TextView>(R.id.tv_title).text = "系统奖励红包"
                findViewById<TextView>(R.id.tv_desc).text = "恋爱鼓励金，早日找到有缘人"
            }
            1 -> {
                findViewById<TextView>(R.id.tv_title).text = "系统奖励红包"
                findViewById<TextView>(R.id.tv_desc).text = "恋爱鼓励金，早日找到有缘人"
            }
        }

        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dismiss()
            confirmAction()
        }
    }

}
