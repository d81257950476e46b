/*
 * Tests the wechat id editor, the unlock screen and the per-user special affinity screen against
 * the test API server, switching the session between accounts with signInAs. Server state is set
 * and read directly through SceneRepository's api with blockingFirst, while screens are driven by
 * clicks and by pick. pick turns the first NumberPicker in the window and taps the last "完成" text.
 * The cooldown and change count for special affinity are read from the kv key
 * kSpecialAffinityDate1, which the last test writes to set up past changes.
 */
package com.evrano.sanaig.ui.wechat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import app.data.remote.SceneRepository
import app.session.UserRepository
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.library.model.UserInfo
import com.evrano.sanaig.library.network.model.request.UnlockWechatRequest
import com.evrano.sanaig.ui.setting.SettingActivity
import com.evrano.sanaig.waitFor
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WechatTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /**
     * A getter, so each use builds a new SceneRepository.
     */
    private val api get() = SceneRepository().api
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Signs in, then stores the user info with the gender replaced, since the screens branch on
     * gender; the info it returns is the one the server sent, with its original gender.
     */
    private fun signInAs(phone: String, gender: Gender): UserInfo {
        val info = server.signIn(phone)
        UserRepository().storeUserInfo(info.copy(user = info.user.copy(gender = gender)))
        return info
    }

    /**
     * Walks the whole tree depth-first, each parent before its children.
     */
    private fun allViews(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { allViews(v.getChildAt(it)) } else emptySequence()

    /**
     * Gives null when the activity has no view with that id.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    /** Turns the shown picker's wheel to [item] and confirms. */
    private fun pick(activity: Activity, item: String) {
        val root = activity.window.decorView
        val wheel = allViews(root).filterIsInstance<NumberPicker>().first()
        // The wheel's value is the position of item among the wheel's displayed strings.
        wheel.value = wheel.displayedValues.indexOf(item)
        // The last matching text is taken, so with several "完成" views the one latest in tree order
        // gets the click.
        allViews(root).filterIsInstance<TextView>().last { it.text == "完成" }.performClick()
    }

    private fun unlockScreen(her: UserInfo, me: UserInfo): Activity {
        // The IM login always uses the fixed token "token".
        NIMClient.getService(AuthService::class.java).login(LoginInfo(me.user.imId, "token"))
        // Both ids are passed; a screen given only userId closes, as
        // withoutBothIdsTheUnlockScreenCloses checks.
        val intent = Intent(app, UnlockWechatActivity::class.java).putExtra("userId", her.user.id).putExtra("imId", her.user.imId)
        return Robolectric.buildActivity(UnlockWechatActivity::class.java, intent).setup().get()
    }

    private fun specialScreen(userId: String): Activity {
        val intent = Intent(app, SetSpecialWechatAffinityActivity::class.java).putExtra("userId", userId)
        return Robolectric.buildActivity(SetSpecialWechatAffinityActivity::class.java, intent).setup().get()
    }

    @Test
    fun sheSetsHerWechatIdAndTheAffinityItNeeds() {
        signInAs("13900015001", Gender.FEMALE)
        val activity = Robolectric.buildActivity(EditWechatActivity::class.java).setup().get()
        // A female account opens with 500 shown as the affinity before any edit.
        waitFor { text(activity, R.id.tv_wechat_affinity) == "500" }
        activity.findViewById<EditText>(R.id.tv_wechat).setText("wx_lily")
        activity.findViewById<View>(R.id.wechat_affinity_section).performClick()
        pick(activity, "300")
        assertEquals("300", text(activity, R.id.tv_wechat_affinity))
        activity.findViewById<View>(R.id.button_done).performClick()
        waitFor { activity.isFinishing }
        val info = api.getWechatInfo(null).blockingFirst()
        // The two fields are paired, so a single check covers the id and the affinity.
        assertEquals("wx_lily" to "300", info.wechat to info.affinity)
    }

    @Test
    fun heHasNoAffinityPickerAndSendsTheTopCap() {
        signInAs("13900015002", Gender.MALE)
        val activity = Robolectric.buildActivity(EditWechatActivity::class.java).setup().get()
        // For a male account the affinity section is hidden and the explain text shows the male
        // hint.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.wechat_affinity_section).visibility)
        assertEquals(activity.getString(R.string.male_add_contact_dialog_hint), text(activity, R.id.tv_wechat_explain))
        activity.findViewById<EditText>(R.id.tv_wechat).setText("wx_tom")
        activity.findViewById<View>(R.id.button_done).performClick()
        waitFor { activity.isFinishing }
        // With no picker, a male's save sends 10000 as the affinity.
        assertEquals("10000", api.getWechatInfo(null).blockingFirst().affinity)
    }

    @Test
    fun deletingTheWechatIdClearsItOnTheServerAndThePhone() {
        signInAs("13900015003", Gender.FEMALE)
        // The id is set on the server before the screen opens, so the screen loads "wx_del".
        api.setUnlockWechat(UnlockWechatRequest(300, "wx_del")).blockingFirst()
        val activity = Robolectric.buildActivity(EditWechatActivity::class.java).setup().get()
        waitFor { text(activity, R.id.tv_wechat) == "wx_del" }
        activity.findViewById<View>(R.id.button_delete).performClick()
        waitFor { activity.isFinishing }
        assertEquals("", api.getWechatInfo(null).blockingFirst().wechat)
        // Deleting also clears the wechat info kept in UserSession.
        assertNull(UserSession.getWechatInfo())
    }

    @Test
    fun belowHerAffinityTheUnlockFailsAndHerPhoneOffersASpecialAffinity() {
        val her = signInAs("13900015004", Gender.FEMALE)
        api.setUnlockWechat(UnlockWechatRequest(300, "wx_her")).blockingFirst()
        val me = signInAs("13900015005", Gender.MALE)
        val activity = unlockScreen(her, me)
        waitFor { text(activity, R.id.wxTv) != null }
        // His affinity is below her 300, so the id is masked and the hint names the 300 needed.
        assertEquals("微信号：***", text(activity, R.id.wxTv))
        assertEquals("亲密度达到 300 才能解锁微信，请一起努力", text(activity, R.id.options1))
        activity.findViewById<View>(R.id.copyWxBtn).performClick()
        // Copying while locked opens the failure dialog, and confirming it opens the chat and
        // finishes the screen.
        assertEquals("解锁失败", text(activity, R.id.tv_title))
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(P2PMessageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        // Her phone gets the request (notification id 4) when she is next online.
        signInAs("13900015004", Gender.FEMALE)
        val hers = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        NIMClient.getService(AuthService::class.java).login(LoginInfo(her.user.imId, "token"))
        waitFor { text(hers, R.id.tv_dialog_info) != null }
        assertEquals("当前解锁微信需要亲密度 300", text(hers, R.id.tv_dialog_info))
        hers.findViewById<View>(R.id.button_setting).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SetSpecialWechatAffinityActivity::class.java.name, next.component!!.className)
        // The dialog's button opens the special affinity screen for the id of the user who asked.
        assertEquals(me.user.id, next.getStringExtra("userId"))
    }

    @Test
    fun unlockedTheWechatIdIsShownAndCopied() {
        val her = signInAs("13900015006", Gender.FEMALE)
        // He is signed in only to get his id; she signs in again to set her id and a special
        // affinity of 0 for him.
        val me = server.signIn("13900015007")
        signInAs("13900015006", Gender.FEMALE)
        api.setUnlockWechat(UnlockWechatRequest(300, "wx_open")).blockingFirst()
        // A special affinity of 0 for him unlocks the id even though her general level is 300.
        api.setDedicatedUserUnlock(me.user.id!!, 0).blockingFirst()
        signInAs("13900015007", Gender.MALE)
        val activity = unlockScreen(her, me)
        waitFor { text(activity, R.id.wxTv) != null }
        assertEquals("微信号：wx_open", text(activity, R.id.wxTv))
        assertEquals("复制微信号", text(activity, R.id.copyWxBtn))
        activity.findViewById<View>(R.id.copyWxBtn).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy puts the plain id in the clipboard's first item.
        assertEquals("wx_open", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("微信号已复制", latestToastText())
    }

    @Test
    fun withoutBothIdsTheUnlockScreenCloses() {
        val intent = Intent(app, UnlockWechatActivity::class.java).putExtra("userId", "u1")
        // With only userId given, the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(UnlockWechatActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun sheSetsASpecialAffinityForOneUser() {
        val him = server.signIn("13900015008")
        signInAs("13900015009", Gender.FEMALE)
        // Her general level is 1000, and the special value set below for him is 100, read back
        // through the dedicated endpoint.
        api.setUnlockWechat(UnlockWechatRequest(1000, "wx_sp")).blockingFirst()
        val activity = specialScreen(him.user.id!!)
        waitFor { allViews(activity.window.decorView).any { it is NumberPicker } }
        pick(activity, "100")
        waitFor { activity.isFinishing }
        assertEquals("100", api.getDedicatedUserWechatInfo(him.user.id!!).blockingFirst().affinity)
    }

    @Test
    fun specialAffinityChangesAreLimitedByCountAndCooldown() {
        val him = server.signIn("13900015010").user.id!!
        signInAs("13900015011", Gender.FEMALE)
        api.setUnlockWechat(UnlockWechatRequest(1000, "wx_lim")).blockingFirst()
        val rule = "同一个用户只能修改3次解锁亲密度,而且7天只允许修改一次解锁亲密度"
        val day = 86_400_000L
        // Writes the change record when one is given, opens the screen, picks a value, waits for
        // it to close, and reports whether the server now holds that value; a refused change gives
        // false.
        fun tryChange(record: String?, to: String): Boolean {
            // The record is JSON keyed by his id with the last change time in milliseconds, plus
            // an "<id>_C" key with the count of changes.
            record?.let { UserSession.kv!!.putString("kSpecialAffinityDate1", it) }
            val activity = specialScreen(him)
            waitFor { allViews(activity.window.decorView).any { it is NumberPicker } }
            pick(activity, to)
            waitFor { activity.isFinishing }
            return api.getDedicatedUserWechatInfo(him).blockingFirst().affinity == to
        }
        // The first change is counted; a second within the cooldown is refused with the rule.
        assertTrue(tryChange(null, "100"))
        // A second change straight after the first falls within the cooldown, so it is refused
        // with the rule toast.
        assertEquals(false, tryChange(null, "200"))
        assertEquals(rule, latestToastText())
        // Past the cooldown a change goes through until the count is used up.
        val old = System.currentTimeMillis() - 8 * day
        assertTrue(tryChange("""{"$him":$old,"${him}_C":2}""", "300"))
        // With the count already at 3 the change is refused even past the cooldown, while a count
        // of 2 above still allowed one.
        assertEquals(false, tryChange("""{"$him":$old,"${him}_C":3}""", "500"))
        assertEquals(rule, latestToastText())
    }
}
