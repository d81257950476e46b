/*
 * Tests the real-name verification screen against the test API server. A shared helper fills in
 * the name and the ID number and taps the action button. The first test submits valid data and
 * sees the SDK refuse the face check. It then has the server finish the certification for the
 * screen's certifyId, opens the return URL through SchemeRouterActivity and delivers the resulting
 * intent to the same screen, which ends with RESULT_OK. The second test walks through the input
 * checks before any certification starts.
 */
package com.evrano.sanaig.ui.main.profile.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.ui.main.SchemeRouterActivity
import com.evrano.sanaig.ui.main.profile.nextStarted
import com.evrano.sanaig.ui.main.profile.user
import com.evrano.sanaig.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

class RealNameAuthTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /**
     * Does not wait for anything. Callers either read the toast at once, for checks made before
     * any request, or wait for the outcome themselves.
     */
    private fun submit(screen: RealNameAuthActivity, name: String, id: String) {
        screen.findViewById<EditText>(R.id.tv_real_name_input).setText(name)
        screen.findViewById<EditText>(R.id.tv_id_card_input).setText(id)
        screen.findViewById<Button>(R.id.button_action).performClick()
    }

    @Test
    fun faceCheckRefusedHereThenTheReturnUrlFetchesThePassedResult() {
        server.user("13900010301", Gender.MALE)
        val controller = Robolectric.buildActivity(RealNameAuthActivity::class.java).setup()
        val screen = controller.get()
        submit(screen, "张三", "440304199001011233")
        // The verification SDK can't check a face here: it refuses and the screen says so.
        waitFor { latestToastText() == "实名认证失败" }
        assertEquals("实名认证失败", latestToastText())
        assertFalse(screen.isFinishing)
        // The face check finishes elsewhere (its page), and the return URL brings the user back.
        URL(server.server.baseUrl() + "v1/account/auth/certify/" + screen.viewModel.certifyId).readText()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(screen.queryReturnUrl))
        // The router activity turns the link into a start of RealNameAuthActivity, which is read
        // just below.
        Robolectric.buildActivity(SchemeRouterActivity::class.java, link).setup()
        val back = nextStarted()!!
        assertEquals(RealNameAuthActivity::class.java.name, back.component!!.className)
        // newIntent hands the routed intent to the same screen instance instead of building a new
        // one, so its viewModel and certifyId are kept.
        controller.newIntent(back)
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun nameAndIdNumberChecks() {
        server.user("13900010302", Gender.MALE)
        val screen = Robolectric.buildActivity(RealNameAuthActivity::class.java).setup().get()
        // A name of blanks only is rejected before the ID number is looked at.
        submit(screen, "  ", "440304199001011233")
        assertEquals("请输入真实姓名", latestToastText())
        // format, province code, check digit
        for (id in listOf("44030419900101123", "440304199013011233", "990105194912310023", "440304199001011234")) {
            // The toasts are cleared so each case is judged by its own toast and not by the one
            // left from the case before.
            ShadowToast.reset()
            submit(screen, "张三", id)
            assertEquals(id, "请输入正确的身份证号", latestToastText())
        }
        // None of the rejected inputs reached the verification step, so no certifyId was issued.
        assertTrue(screen.viewModel.certifyId == null)
        // A check character X typed in lower case passes on to the verification.
        submit(screen, "张三", "11010519491231002x")
        waitFor { screen.viewModel.certifyId != null }
        assertTrue(screen.viewModel.certifyId != null)
    }
}
