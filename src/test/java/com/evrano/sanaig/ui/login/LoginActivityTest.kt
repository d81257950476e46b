/*
 * Drives LoginActivity under Robolectric against the API server held by the rule, and walks its
 * fragment-based wizard: phone entry, code check, WeChat login with phone binding, then the
 * basic-info and avatar steps. Every test calls start or loginAsNewSmsUser first, which sets the
 * lateinit activity. The helpers then find the current step by its fragment tag, count it only
 * while it is visible, and read its views by id. Asynchronous results are awaited with waitFor,
 * which pumps the main looper between polls. SMS codes are read back from the server with
 * lastSmsCode rather than typed from a guess.
 */
package com.evrano.sanaig.ui.login

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.library.model.UserStage
import com.evrano.sanaig.library.network.model.request.UpdateProfileRequest
import com.evrano.sanaig.library.network.model.request.UpdateSource
import com.netease.nim.uikit.api.NimUIKit
import com.evrano.sanaig.wxapi.WXEntryActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.wynsbin.vciv.VerificationCodeInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URL
import java.time.Duration

class LoginActivityTest : AppTest() {
    /**
     * The rule's server hands out the SMS codes that lastSmsCode returns and serves the captcha
     * endpoint hit directly in l01. Each test uses its own phone number.
     */
    @get:Rule
    val api = ApiServerRule()

    /**
     * Only start sets this field. step and view dereference it, so calling either before start
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: LoginActivity

    /**
     * setup() runs create, start and resume. The wait then lets the first step, tagged LoginHome,
     * be committed and shown before any test touches its views.
     */
    private fun start(): LoginActivity {
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitFor { step("LoginHome") != null }
        return activity
    }

    /**
     * Returns null both when no fragment has the tag and when it is present but not visible. So a
     * wait such as step("VerifyCode") == null also passes once that step is hidden.
     */
    private fun step(tag: String): Fragment? =
        activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isVisible }

    /**
     * Polls at most 300 times and idles the main looper before each check, so work posted back to
     * the main thread is delivered. After a miss it sleeps 10 ms. A condition still false after
     * the last round fails the test with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * The !! makes a missing or hidden step fail at once with NullPointerException. The type
     * parameter only casts what findViewById returns.
     */
    private fun <T : View> view(tag: String, id: Int): T = step(tag)!!.requireView().findViewById(id)

    /**
     * Works for any step that has the phone field and the action button (LoginHome and BindPhone
     * here). It returns once the code-entry step is showing.
     */
    private fun requestCode(tag: String, phone: String) {
        view<EditText>(tag, R.id.et_phonenumber).setText(phone)
        view<Button>(tag, R.id.button_action).performClick()
        waitFor { step("VerifyCode") != null }
    }

    /**
     * Sets the whole code on the first EditText among the input view's direct children. l02 passes
     * a shorter text here to check that nothing is submitted early.
     */
    private fun typeCode(code: String) {
        val input = view<VerificationCodeInputView>("VerifyCode", R.id.vciv_code)
        (0 until input.childCount).map { input.getChildAt(it) }.filterIsInstance<EditText>().first().setText(code)
    }

    /**
     * Logs in by SMS with a fresh number and expects the server to send that new user on to the
     * BasicInfo step.
     */
    private fun loginAsNewSmsUser(phone: String) {
        start()
        requestCode("LoginHome", phone)
        typeCode(api.server.lastSmsCode(phone))
        waitFor { step("BasicInfo") != null }
    }

    @Test
    fun l01_malformedNumberIsRefusedAndCodeIsRequested() {
        start()
        val button = view<Button>("LoginHome", R.id.button_action)
        // A seven-digit number leaves the action button disabled. A full number then requests a
        // code, which the server records and the verify step repeats in tv_phone.
        view<EditText>("LoginHome", R.id.et_phonenumber).setText("1380000")
        assertFalse(button.isEnabled)
        requestCode("LoginHome", "13912345678")
        assertNotNull(api.server.lastSmsCode("13912345678"))
        assertTrue(view<TextView>("VerifyCode", R.id.tv_phone).text.contains("13912345678"))
    }

    @Test
    fun l01_dailyLimitShowsTheServerMessage() {
        // Five direct HTTP calls to the captcha endpoint use up this number's allowance before the
        // UI asks. The button's own request therefore gets the server's limit text as a toast, and
        // the wizard stays on LoginHome.
        repeat(5) { URL(api.server.baseUrl() + "v1/sms/captcha?number=13912345679").readBytes() }
        start()
        view<EditText>("LoginHome", R.id.et_phonenumber).setText("13912345679")
        view<Button>("LoginHome", R.id.button_action).performClick()
        waitFor { latestToastText() != null }
        assertEquals("短信发送已到上限，请明日再试", latestToastText())
        assertNotNull(step("LoginHome"))
    }

    @Test
    fun l02_wrongCodeShowsMessageThenResendBackAndLogin() {
        start()
        requestCode("LoginHome", "13912345670")
        val first = api.server.lastSmsCode("13912345670")
        // Sends one digit short of the code. The idle below gives any submission the chance to
        // post, and the absence of a toast shows none was sent.
        typeCode(first.dropLast(1))
        ShadowLooper.idleMainLooper()
        assertEquals(null, latestToastText())
        // Whichever code the server chose, this picks one that differs from it: 1111 if it was
        // 0000, otherwise 0000.
        typeCode(if (first == "0000") "1111" else "0000")
        waitFor { latestToastText() != null }
        assertEquals("验证码输入错误，请重新输入", latestToastText())
        // resend after the countdown
        val resend = view<Button>("VerifyCode", R.id.button_action)
        assertFalse(resend.isEnabled)
        // Advances the main looper's clock by 61 seconds, past the resend countdown, without
        // waiting in real time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        resend.performClick()
        // The resend starts a new countdown, which disables the button again.
        waitFor { !resend.isEnabled }
        // back to the number, then on to a login
        view<Button>("VerifyCode", R.id.button_goback).performClick()
        // Both conditions are needed so that the next requestCode finds LoginHome visible again,
        // not just VerifyCode gone.
        waitFor { step("VerifyCode") == null && step("LoginHome") != null }
        requestCode("LoginHome", "13912345670")
        typeCode(api.server.lastSmsCode("13912345670"))
        waitFor { step("BasicInfo") != null }
        // A stored access token shows that the code login finished, even though this new user
        // still has the profile step ahead.
        assertTrue(UserSession.accessToken.isNotEmpty())
    }

    /**
     * Delivers a WeChat auth reply the way the SDK calls back: WXEntryActivity is built and its
     * onResp is called directly. The entry screen is expected to finish after every reply.
     */
    private fun wechatAnswer(code: String?, err: Int) {
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        wx.onResp(SendAuth.Resp().apply { errCode = err; this.code = code })
        assertTrue(wx.isFinishing)
    }

    @Test
    fun l03_wechatLoginWithoutWechatAndWithAnAnswer() {
        start()
        // The test expects the click to show the WeChat error toast right away. A cancelled reply
        // with no code shows the same text, and only an OK reply with a code moves on to
        // BindPhone.
        view<ImageButton>("LoginHome", R.id.button_wechat).performClick()
        assertEquals(activity.getString(R.string.wxlogin_error), latestToastText())
        wechatAnswer(null, BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals(activity.getString(R.string.wxlogin_error), latestToastText())
        wechatAnswer("wx-code-1", BaseResp.ErrCode.ERR_OK)
        waitFor { step("BindPhone") != null }
    }

    @Test
    fun l04_bindPhoneAfterWechatLogin() {
        start()
        wechatAnswer("wx-code-2", BaseResp.ErrCode.ERR_OK)
        waitFor { step("BindPhone") != null }
        // BindPhone uses the same view ids as LoginHome, but with the bind title and with the
        // WeChat button gone.
        assertEquals(activity.getString(R.string.text_bindphone), view<TextView>("BindPhone", R.id.tv_title).text)
        assertEquals(View.GONE, view<ImageButton>("BindPhone", R.id.button_wechat).visibility)
        requestCode("BindPhone", "13912345671")
        typeCode(api.server.lastSmsCode("13912345671"))
        waitFor { step("BasicInfo") != null }
    }

    /**
     * Grants camera and storage so the click gets past the permission check. The click and the
     * idle come first so the picker is open before its static result listener is called with a
     * cropped path. That path points at a real temp file holding PNG.
     */
    private fun pickAvatar(tag: String) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view<ImageView>(tag, R.id.iv_upload).performClick()
        ShadowLooper.idleMainLooper()
        val png = File.createTempFile("avatar", ".png").apply { writeBytes(PNG) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { cutPath = png.path }))
    }

    private fun confirmPicker() {
        // Collects the activity window's whole view tree depth-first and clicks the last TextView,
        // in tree order, that reads as the confirm string. Only the decor view is searched, so the
        // picker has to be attached to this window.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        all(activity.window.decorView).filterIsInstance<TextView>().last { it.text == activity.getString(R.string.confirm) }.performClick()
    }

    @Test
    fun l05_l07_basicInfoChecksThenCompletion() {
        loginAsNewSmsUser("13912345672")
        val error = view<TextView>("BasicInfo", R.id.tv_error_message)
        val next = view<Button>("BasicInfo", R.id.button_action)
        // Each click reports only the first missing field, in this order: avatar, nickname (two
        // spaces count as blank), then gender.
        next.performClick()
        assertEquals("请上传一张头像", error.text)
        pickAvatar("BasicInfo")
        view<EditText>("BasicInfo", R.id.et_username).setText("  ")
        next.performClick()
        assertEquals("请填写昵称，让更多人认识你", error.text)
        view<EditText>("BasicInfo", R.id.et_username).setText("新朋友")
        next.performClick()
        assertEquals("请选择性别", error.text)
        view<RadioButton>("BasicInfo", R.id.rb_male).isChecked = true
        // birthday and city pickers: the preselected date (30 years ago) and the first city
        val form = step("BasicInfo") as BasicInfoFragment
        view<TextView>("BasicInfo", R.id.tv_birthday).performClick()
        confirmPicker()
        // The confirmed date is read from form.province and later compared with the saved
        // birthday. The first city in the picker yields 110100 in form.city.
        assertTrue(form.province!!.endsWith("-05-01"))
        view<TextView>("BasicInfo", R.id.tv_city).performClick()
        confirmPicker()
        assertEquals("110100", form.city)
        next.performClick()
        // With every field set, the click saves the profile, starts MainActivity and finishes the
        // login screen. The session user is then INITIALIZED with the chosen birthday and
        // nickname, and the IM account ends up as the session uid.
        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val user = UserSession.userInfo!!.user
        assertEquals(UserStage.INITIALIZED, user.stage)
        assertEquals(form.province, user.birthday)
        assertEquals("新朋友", user.userName)
        waitFor { NimUIKit.getAccount() == UserSession.uid }
    }

    @Test
    fun l06_uploadAvatarStep() {
        loginAsNewSmsUser("13912345673")
        val vm = (step("BasicInfo") as BasicInfoFragment).loginViewModel
        // No view emits gotoAvatarSubject: the step is entered through it with a profile request.
        vm.profileRequest = UpdateProfileRequest("新朋友", Gender.FEMALE, source = UpdateSource.WIZARD)
        vm.gotoAvatarSubject.onNext(Unit)
        waitFor { step("UploadAvatar") != null }
        // its back button returns to the form
        val back = activity.findViewById<Button>(R.id.button_back)
        assertTrue(back.isShown)
        back.performClick()
        waitFor { step("UploadAvatar") == null && step("BasicInfo") != null }
        // Emitting again re-enters the avatar step after the return to the form.
        vm.gotoAvatarSubject.onNext(Unit)
        waitFor { step("UploadAvatar") != null }
        val next = view<Button>("UploadAvatar", R.id.button_action)
        // Next stays disabled until an avatar is picked. After that, the click completes the
        // wizard and the login screen finishes.
        assertFalse(next.isEnabled)
        pickAvatar("UploadAvatar")
        assertTrue(next.isEnabled)
        next.performClick()
        waitFor { activity.isFinishing }
    }

    /**
     * Base64.decode with flag 0 uses DEFAULT decoding. pickAvatar writes these bytes to a temp
     * file.
     */
    companion object {
        // 1x1 PNG
        val PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0)
    }
}
