// Views of layout activity_logout, as the kotlin-android-extensions plugin would give them.
package kotlinx.android.synthetic.main.activity_logout

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

val Activity.titleBar: CommonTitleBar get() = findViewById(R.id.titleBar)

val Activity.tv_agreement: TextView get() = findViewById(R.id.tv_agreement)
val Activity.button_logout: Button get() = findViewById(R.id.button_logout)
