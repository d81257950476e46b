package app.shared.core.ui.main

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.evrano.sanaig.R
import com.tencent.mmkv.MMKV

/** The test screen's done button: keeps the dev switch as `kIsDev` (read by FakeLocationStore.isDev) and closes the screen. */
class TestDoneClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val dev = fragment.requireView().findViewById<SwitchCompat>(R.id.switch_dev).isChecked
        MMKV.mmkvWithID("sanaig_dev", MMKV.MULTI_PROCESS_MODE)?.encode("kIsDev", dev)
        fragment.requireActivity().finish()
    }
}
