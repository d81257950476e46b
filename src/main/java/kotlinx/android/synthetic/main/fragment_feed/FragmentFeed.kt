// Views of layout fragment_feed, as the kotlin-android-extensions plugin would give them.
package kotlinx.android.synthetic.main.fragment_feed

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evrano.sanaig.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Fragment variants go through requireView(), so reading one before onCreateView returns or after
 * onDestroyView throws IllegalStateException.
 */
val Fragment.ll_container: LinearLayout get() = requireView().findViewById(R.id.ll_container)

/**
 * Searches the whole fragment view tree on each read.
 */
val Fragment.refreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)

val Fragment.top_container: ConstraintLayout get() = requireView().findViewById(R.id.top_container)
