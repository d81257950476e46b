/*
 * Checks that a custom-scheme link resolves, through the manifest, to SchemeRouterActivity. The
 * router then starts the common web screen with the url query parameter decoded and finishes
 * itself.
 */
package com.evrano.sanaig.ui.main

import android.content.Intent
import android.net.Uri
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.ui.setting.WebCommonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SchemeRouterActivityTest : AppTest() {

    @Test
    fun deepLinkOpensItsRoute() {
        // The url parameter is percent-encoded in the link, and the started screen's extra has to
        // come out decoded.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://app/web/common?title=T&url=http%3A%2F%2F127.0.0.1%2Fp"))
        val app = RuntimeEnvironment.getApplication()
        // The manifest hands the scheme to SchemeRouterActivity.
        assertEquals(SchemeRouterActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val router = Robolectric.buildActivity(SchemeRouterActivity::class.java, link).setup().get()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(WebCommonActivity::class.java.name, next.component!!.className)
        assertEquals("http://127.0.0.1/p", next.getStringExtra("url"))
        assertTrue(router.isFinishing)
    }
}
