package com.evrano.sanaig.ui.popup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import app.storage.UserSession
import app.auth.popup.AuthPopupDismissListener
import app.auth.popup.NavigateRealAuthAction
import dagger.hilt.android.AndroidEntryPoint
import i.s.b.c.c

@Route(path = "/app/popup/real-people")
@AndroidEntryPoint
class RealPeopleAuthPopupActivity : BasePopupActivity() {


    /**
     * Matched in onActivityResult; results with any other code go to the base class.
     */
    private val authRequestCode = 1

    override fun getLayoutId(): Int = R.layout.activity_real_people_auth_popup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val popup = c().apply {
            f = true
            e = AuthPopupDismissListener(this@RealPeopleAuthPopupActivity)
        }

        RealPeopleAuthPopUp(
            this, UserSession.gender, NavigateRealAuthAction(this)
        ).apply {
            a = popup
        }.m()

        // Count how many times this prompt has been shown
        val mmkv = UserSession.kv
        // Missing storage or a missing key both start from 0, so the first display stores 1. The
        // count rises on every onCreate, including recreation after rotation.
        val count = (mmkv?.getInt("kRealPeoplePopupCount", 0) ?: 0) + 1
        mmkv?.putInt("kRealPeoplePopupCount", count)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == authRequestCode) {
            // Only a successful result closes this screen; a cancelled result leaves the prompt
            // showing.
            if (resultCode == Activity.RESULT_OK) {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
