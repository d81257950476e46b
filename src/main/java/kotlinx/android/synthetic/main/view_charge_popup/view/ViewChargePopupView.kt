// Views of layout view_charge_popup inside a view, as the kotlin-android-extensions plugin would give them.
package kotlinx.android.synthetic.main.view_charge_popup.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrano.sanaig.R

/**
 * Extensions on View rather than Activity: call them on the popup's inflated root, because
 * findViewById searches only that view and its descendants.
 */
val View.rc_charge_list: RecyclerView get() = findViewById(R.id.rc_charge_list)
val View.tv_tips: TextView get() = findViewById(R.id.tv_tips)
val View.tv_title: TextView get() = findViewById(R.id.tv_title)
val View.tv_coin_amount: TextView get() = findViewById(R.id.tv_coin_amount)
/**
 * button_close is an ImageView, not a Button; declaring it as Button would throw
 * ClassCastException on first read.
 */
val View.button_close: ImageView get() = findViewById(R.id.button_close)
val View.button_alipay: Button get() = findViewById(R.id.button_alipay)
val View.button_wechat: Button get() = findViewById(R.id.button_wechat)
