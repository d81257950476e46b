/*
 * Asks whether to call the account in the intent back, using an XPopup confirm dialog whose two
 * buttons go to CallbackListener and CancelListener. The dialog is not dismissed on touch outside,
 * because the last argument is false.
 */
package com.evrano.sanaig.ui.av

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.av.bill.CallbackListener
import app.av.bill.CancelListener
import com.evrano.sanaig.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * "Call back?" over the app for extra [EXTRA_IM_ACCID]: confirming calls that account
 * ([CallbackListener]), cancelling does nothing more ([CancelListener]); either way the screen closes.
 */
class AVCallbackActivity : AppCompatActivity() {

    val imAccid: String? by lazy { intent.getStringExtra(EXTRA_IM_ACCID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy extra is first read here; if it is missing, the screen closes before any popup
        // is built.
        if (imAccid == null) {
            finish()
            return
        }
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                // Finishing on dismiss covers both buttons and any other way the popup closes, so
                // the activity closes along with its dialog.
                override fun onDismiss(popupView: BasePopupView) {
                    finish()
                }
            })
            .asConfirm(getString(R.string.av_callback_title), getString(R.string.av_callback_content),
                getString(R.string.call_cancel), getString(R.string.av_callback_confirm),
                CallbackListener(this), CancelListener, false)
            .show()
    }

    companion object {
        const val EXTRA_IM_ACCID = "imAccid"
    }
}
