/*
 * Shows a centred popup that asks the user to complete real-person verification, with a
 * description chosen by the given gender. The close icon dismisses it. The action button only runs
 * the supplied callback, so any dismissal after that is left to the callback or to popup settings
 * the caller provides.
 */
package com.evrano.sanaig.ui.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.library.utils.SCenterPopupView
import com.evrano.sanaig.R
import com.blankj.utilcode.util.StringUtils
import mehdi.sakout.fancybuttons.FancyButton

class RealPeopleAuthPopUp(context: Context, private val gender: Gender, private val action: () -> Unit) : SCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_real_people_auth

    override fun initViews() {
        val tvTitle: TextView = findViewById(R.id.tv_title)
        val tvDesc: TextView = findViewById(R.id.tv_desc)
        val ivClose: ImageView = findViewById(R.id.iv_close)
        val btnAction: FancyButton = findViewById(R.id.fbtn_action)


        tvTitle.text = StringUtils.getString(R.string.popup_real_people_auth_title)
        // Used as an expression, this when must cover every Gender value, so a new value will not
        // compile until it is given a description here.
        tvDesc.text = when (gender) {
            Gender.MALE -> StringUtils.getString(R.string.popup_real_people_auth_desc_male)
            Gender.FEMALE -> StringUtils.getString(R.string.popup_real_people_auth_desc_female)
        }

        ivClose.setOnClickListener {
            dismiss()
        }

        btnAction.setOnClickListener {
            action()
        }
    }
}
