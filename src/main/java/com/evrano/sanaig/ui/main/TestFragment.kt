/*
 * Screen built from fragment_test. When its view is created, the dev switch is set from
 * FakeLocationStore.isDev, and the done button's taps go to a TestDoneClickListener that is given
 * this fragment.
 */
package com.evrano.sanaig.ui.main

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import app.storage.FakeLocationStore
import app.shared.core.ui.main.TestDoneClickListener
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment

/**
 * A simple [Fragment] subclass.
 */
class TestFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_test
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView is valid here because onViewCreated runs only after the view exists.
        val switch = requireView().findViewById<SwitchCompat>(R.id.switch_dev)
        switch.isChecked = FakeLocationStore.isDev

        val button = requireView().findViewById<Button>(R.id.button_done)
        button.setOnClickListener(TestDoneClickListener(this))
    }
}
