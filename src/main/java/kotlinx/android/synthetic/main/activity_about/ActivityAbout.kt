// Views of layout activity_about, as the kotlin-android-extensions plugin would give them.
package kotlinx.android.synthetic.main.activity_about

import android.app.Activity
import android.widget.TextView
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * Each getter below repeats findViewById on every read, with no caching, so the activity's content
 * must already hold this id.
 */
val Activity.titleBar: CommonTitleBar get() = findViewById(R.id.titleBar)

/**
 * The text views follow the same pattern: the declared type is the cast applied to the lookup
 * result.
 */
val Activity.tv_app_title: TextView get() = findViewById(R.id.tv_app_title)
val Activity.tv_app_version: TextView get() = findViewById(R.id.tv_app_version)
val Activity.tv_policy: TextView get() = findViewById(R.id.tv_policy)
val Activity.tv_privacy: TextView get() = findViewById(R.id.tv_privacy)
val Activity.tv_logout: TextView get() = findViewById(R.id.tv_logout)
