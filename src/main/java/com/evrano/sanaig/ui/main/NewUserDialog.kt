/*
 * Shows a centered popup whose title and description texts depend on the given gender, and whose
 * action view closes the popup and then runs the caller's onConfirm callback.
 */
package com.evrano.sanaig.ui.main

import android.content.Context
import android.widget.TextView

import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.Gender
import com.lxj.xpopup.core.CenterPopupView

class NewUserDialog(
    context: Context,
    val gender: Gender,
    val onConfirm: () -> Unit
) : CenterPopupView(context) {

    /**
     * The popup body is inflated from this layout, so every id looked up in onCreate must exist in
     * it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_new_user
    }

    override fun onCreate() {
        super.onCreate()

        val tvTitle = findViewById<TextView>(R.id.tv_red_pack_title)
        val tvDesc = findViewById<TextView>(R.id.tv_red_pack_desc)

        // Only the first two genders get the red pack texts; any other value leaves the layout's defaults.
        when (gender.ordinal) {
            0 -> {
                tvTitle.text = "系统奖励红包"
                tvDesc.text = "恋爱鼓励金，早日找到有缘人"
            }
            1 -> {
                tvTitle.text = "系统奖励红包"
                tvDesc.text = "恋爱鼓励金，早日找到有缘人"
            }
        }

        // Dismiss is called before onConfirm, so the callback runs after the popup has begun
        // closing.
        findViewById<TextView>(R.id.button_action).setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
