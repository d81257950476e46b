// Views of layout activity_web_common, as the kotlin-android-extensions plugin would give them.
package kotlinx.android.synthetic.main.activity_web_common

import android.app.Activity
import android.webkit.WebView
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

val Activity.titleBar: CommonTitleBar get() = findViewById(R.id.titleBar)

val Activity.web_view: WebView get() = findViewById(R.id.web_view)
