// Hand-written in place of the kotlin-android-extensions accessors for layout activity_login
// (that compiler plugin does not run on current Kotlin): each a findViewById of the id in the layout.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

val Activity.titleBar: CommonTitleBar
    get() = findViewById(R.id.titleBar)
