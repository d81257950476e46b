// Views of layout fragment_income_home, as the kotlin-android-extensions plugin would give them.
package kotlinx.android.synthetic.main.fragment_income_home

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * Resolved through requireView() on every read, so it is valid only while the fragment has a view.
 */
val Fragment.titleBar: CommonTitleBar get() = requireView().findViewById(R.id.titleBar)

/**
 * The three amount fields are plain TextViews, and any number formatting happens in the caller
 * before setText.
 */
val Fragment.tv_exchange_amount: TextView get() = requireView().findViewById(R.id.tv_exchange_amount)
val Fragment.tv_today_amount: TextView get() = requireView().findViewById(R.id.tv_today_amount)
val Fragment.tv_cannot_exchange_amount: TextView get() = requireView().findViewById(R.id.tv_cannot_exchange_amount)
/**
 * A Button, so the layout element must be a Button or a subclass of it.
 */
val Fragment.button_exchange: Button get() = requireView().findViewById(R.id.button_exchange)
