// Views of layout fragment_income_history, as the kotlin-android-extensions plugin would give them.
package kotlinx.android.synthetic.main.fragment_income_history

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evrano.sanaig.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * requireView() throws outside the fragment's view lifetime, so use these only between
 * onViewCreated and onDestroyView.
 */
val Fragment.titleBar: CommonTitleBar get() = requireView().findViewById(R.id.titleBar)

/**
 * Each read searches the view tree again, so hold a local reference when one is used repeatedly.
 */
val Fragment.refreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
