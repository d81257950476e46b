// Views of layout activity_new_user_v, as the kotlin-android-extensions plugin would give them.
package kotlinx.android.synthetic.main.activity_new_user_v

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrano.sanaig.R
import com.evrano.sanaig.utils.ui.SwipeAdapterView
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * Activity.titleBar is declared in several of these layout packages, so star-importing two of them
 * in one file makes the reference ambiguous.
 */
val Activity.titleBar: CommonTitleBar get() = findViewById(R.id.titleBar)

/**
 * Typed as the app's SwipeAdapterView, so the layout's element with this id must be that class, or
 * the read throws ClassCastException.
 */
val Activity.recyclerView: SwipeAdapterView get() = findViewById(R.id.recyclerView)

/**
 * A plain View: only View members are reachable without a further cast.
 */
val Activity.layout_card: View get() = findViewById(R.id.layout_card)

val Activity.layout_finish: View get() = findViewById(R.id.layout_finish)

val Activity.button_finish: Button get() = findViewById(R.id.button_finish)

val Activity.container: ConstraintLayout get() = findViewById(R.id.container)
