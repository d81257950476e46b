/*
 * Shows the bill for a finished call. onCreate hands the title bar and the confirm button to
 * listeners that receive this activity. It then observes the view model's state and asks the model
 * to load the bill for the intent's room id. If the room id is missing, the activity finishes
 * without loading.
 */
package com.evrano.sanaig.ui.av

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.av.bill.BackClickListener
import app.av.bill.BillObserver
import app.av.bill.TitleBarBackListener
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The bill shown after a call: extra [EXTRA_ROOM_ID] names the call's room, [EXTRA_IM_ACCID] the
 * peer (for a call back).
 */
@AndroidEntryPoint
class AVBillActivity : Hilt_AVBillActivity() {

    /**
     * The viewModels delegate uses the factory that HiltInjectedActivity returns, so Hilt's
     * factory builds the model on first access.
     */
    val viewModel by viewModels<AVBillViewModel>()

    /**
     * Read on first use by whatever code receives this activity; it is null when the extra is
     * absent.
     */
    val imAccid: String? by lazy { intent.getStringExtra(EXTRA_IM_ACCID) }

    override fun getLayoutId(): Int = R.layout.activity_av_bill

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first, so HiltInjectedActivity has injected this screen before any
        // view or the view model is touched.
        super.onCreate(savedInstanceState)
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.findViewById<TextView>(R.id.tv_nav_title).setText(R.string.av_bill_title)
        titleBar.setListener(TitleBarBackListener(this))
        findViewById<View>(R.id.btn_confirm).setOnClickListener(BackClickListener(this))
        viewModel.state.observe(this, BillObserver<Any>(this))
        val roomId = intent.getStringExtra(EXTRA_ROOM_ID)
        if (roomId == null) {
            finish()
        } else {
            viewModel.loadBill(roomId)
        }
    }

    companion object {
        const val EXTRA_ROOM_ID = "roomId"
        const val EXTRA_IM_ACCID = "imAccid"
    }
}
