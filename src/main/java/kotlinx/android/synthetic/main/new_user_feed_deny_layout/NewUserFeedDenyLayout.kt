// Views of layout new_user_feed_deny_layout, as the kotlin-android-extensions plugin would give them.
package kotlinx.android.synthetic.main.new_user_feed_deny_layout

import android.app.Activity
import android.widget.Button
import com.evrano.sanaig.R

val Activity.button_open_location: Button get() = findViewById(R.id.button_open_location)
