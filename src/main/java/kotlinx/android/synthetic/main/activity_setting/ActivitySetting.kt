// Views of layout activity_setting, as the kotlin-android-extensions plugin would give them.
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.Switch
import android.widget.TextView
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * Like every getter here, this looks the view up anew on each read.
 */
val Activity.titleBar: CommonTitleBar get() = findViewById(R.id.titleBar)

/**
 * These are android.widget.Switch, so the layout must declare that class or a subclass, or the
 * cast fails when the getter is read.
 */
val Activity.switch_push: Switch get() = findViewById(R.id.switch_push)
val Activity.switch_auto_play: Switch get() = findViewById(R.id.switch_auto_play)
val Activity.switch_hometown_location: Switch get() = findViewById(R.id.switch_hometown_location)
/**
 * The remaining rows are plain TextViews that callers bind clicks to.
 */
val Activity.tv_about: TextView get() = findViewById(R.id.tv_about)
val Activity.tv_contact: TextView get() = findViewById(R.id.tv_contact)
val Activity.tv_sign_out: TextView get() = findViewById(R.id.tv_sign_out)
