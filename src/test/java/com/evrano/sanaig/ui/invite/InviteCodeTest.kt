/*
 * Robolectric tests of binding an inviter's code and of the my-invite-code screen, run against the
 * ApiServerRule server. Codes come from the signed-in account through getMyInviteCode, so a test
 * signs in as the inviter to read a code and then as the invitee to use it. bindScreenTyping waits
 * for the bind screen's view model to finish loading before it types and submits, so the bind
 * result is the last state written.
 */
package com.evrano.sanaig.ui.invite

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.data.remote.SceneRepository
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.network.model.request.UpdateProfileRequest
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthActivity
import com.evrano.sanaig.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class InviteCodeTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    private val api get() = SceneRepository().api

    /**
     * Reads the code of whichever account signed in last, so the result changes with each signIn.
     */
    private fun myCode(): String = api.getMyInviteCode().blockingFirst().myCode!!

    /**
     * The clipboard's first item holds what the screen copied.
     */
    private fun clipboardText() = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    private fun bindScreenTyping(code: String): BindInviteCodeActivity {
        val activity = Robolectric.buildActivity(BindInviteCodeActivity::class.java).setup().get()
        // A user types once the screen has loaded: a load that ends after the bind would cover its state.
        val viewModel = ViewModelProvider(activity)[BindInviteCodeViewModel::class.java]
        waitFor { viewModel.viewState.value?.isLoading == false }
        activity.findViewById<EditText>(R.id.et_input).setText(code)
        activity.findViewById<Button>(R.id.button_action).performClick()
        return activity
    }

    @Test
    fun bindsTheTypedCode() {
        server.signIn("13900014001")
        val code = myCode()
        server.signIn("13900014002")
        // Typing the code in lower case still binds it, and the server afterwards reports the
        // original form.
        val activity = bindScreenTyping(code.lowercase())
        // A successful bind shows the second text block and hides the input group.
        waitFor { activity.findViewById<View>(R.id.ll_text2).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.g_input).visibility)
        assertEquals(code, api.getBindInviteCode().blockingFirst().code)
    }

    @Test
    fun aWrongCodeIsToldAndTheInputStays() {
        server.signIn("13900014003")
        val activity = bindScreenTyping("NOPE")
        // The server's refusal is told in the words the app's error mapping gives it.
        waitFor { latestToastText() != null }
        assertEquals("未知错误，请升级后重试", latestToastText())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_text2).visibility)
    }

    @Test
    fun myCodeShowsTheInviterCopiesTheCodeAndOpensTheAuth() {
        server.signIn("13900014004")
        // The inviter names itself so the invitee's screen has a name to show for it.
        api.updateProfile(UpdateProfileRequest(userName = "阿邀")).blockingGet()
        val inviterCode = myCode()
        server.signIn("13900014005")
        // The second account submits the first one's code, which gives it an inviter.
        api.submitInviteCode(inviterCode).blockingFirst()
        val activity = Robolectric.buildActivity(MyInviteCodeActivity::class.java).setup().get()
        val codeView = activity.findViewById<TextView>(R.id.tv_my_code)
        waitFor { codeView.text.isNotEmpty() }
        assertEquals(myCode(), codeView.text.toString())
        assertEquals("阿邀", activity.findViewById<TextView>(R.id.tv_target).text.toString())
        // With an inviter already set, the invite button is not shown.
        assertFalse(activity.findViewById<View>(R.id.button_invite).isShown)

        // Tapping the code copies it and confirms with a toast.
        codeView.performClick()
        assertEquals(myCode(), clipboardText())
        assertEquals("你的邀请码已复制到剪切板", latestToastText())

        activity.findViewById<Button>(R.id.button_goto_auth).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RealPeopleAuthActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun withoutAnInviterTheInviteButtonCopiesTheCode() {
        server.signIn("13900014006")
        val activity = Robolectric.buildActivity(MyInviteCodeActivity::class.java).setup().get()
        val invite = activity.findViewById<Button>(R.id.button_invite)
        waitFor { activity.findViewById<TextView>(R.id.tv_my_code).text.isNotEmpty() }
        // Without an inviter the auth button is gone, and the invite button does the copying
        // instead.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.button_goto_auth).visibility)
        invite.performClick()
        assertEquals(myCode(), clipboardText())
    }
}
