package com.evrano.sanaig.ui.main.task

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.newuser.card.item.TaskInfoItem
import app.storage.UserSession
import com.blankj.utilcode.util.SPUtils
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.ui.main.profile.nextStarted
import com.evrano.sanaig.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowToast

/**
 * Tests the task tab and the TaskActionActivity that carries out a task's action. The row helper
 * finds a task in the fragment's adapter, scrolls it into view and returns its bound view. The
 * first test taps the daily sign-in task, runs the routed action screen, and checks after a pause
 * and resume that the task shows as done and opens nothing. The second test starts the action
 * screen directly to cover a repeat sign-in, a cleared local flag meeting the server's refusal,
 * and unknown or missing actions.
 */
class TaskActionTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /** The task's row, scrolled into view. */
    private fun row(fragment: TaskFragment, title: String): View? {
        // The row is found by its index in the adapter data, shifted by the header count to get
        // its list position. After 50 ms of idling for layout, the bound child with that title is
        // picked. It returns null if the task is not in the data or its row is not laid out yet.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val at = fragment.adapter.data.indexOfFirst { (it as? TaskInfoItem)?.taskInfo?.title == title }
        if (at < 0) return null
        list.scrollToPosition(at + fragment.adapter.headerLayoutCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_task_title)?.text?.toString() == title }
    }

    /**
     * Builds the action screen with its "action" extra, which may be null.
     */
    private fun action(action: String?) = Robolectric.buildActivity(TaskActionActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), TaskActionActivity::class.java).putExtra("action", action)).setup().get()

    @Test
    fun signInTaskOpensItsRouteAndSignsInForTheDay() {
        UserSession.isShowNewUserPage = false
        server.signIn("13900010001", initialized = true)
        val tab = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", "task")).setup()
        val fragment = tab.get().supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single()
        waitFor { row(fragment, "每日签到") != null }
        // Clears the intents started while the tab loaded, so the tap's route is the next one.
        generateSequence { nextStarted() }.count()
        row(fragment, "每日签到")!!.performClick()
        val route = nextStarted()!!
        assertEquals(TaskActionActivity::class.java.name, route.component!!.className)
        val signIn = Robolectric.buildActivity(TaskActionActivity::class.java, route).setup().get()
        waitFor { signIn.isFinishing }
        assertEquals("任务已完成", latestToastText())
        // Back on the tab the day's task is done and opens nothing.
        tab.pause().resume()
        waitFor { row(fragment, "每日签到")?.findViewById<TextView>(R.id.tv_status)?.text?.toString() == "已完成" }
        row(fragment, "每日签到")!!.performClick()
        // The finished task starts no activity.
        assertNull(nextStarted())
    }

    @Test
    fun signInAnswersByState() {
        server.signIn("13900010002", initialized = true)
        val first = action("sign_in")
        waitFor { first.isFinishing }
        // Signed in today: no second request (the server would refuse it), the screen just closes.
        ShadowToast.reset()
        val again = action("sign_in")
        waitFor { again.isFinishing }
        assertTrue(again.isFinishing)
        // The repeat only closes the screen; the refusal text is not shown.
        assertTrue(latestToastText() != "未知错误，请升级后重试")
        // With the flag gone from the phone the request goes out; the server's refusal (a code the
        // app has no text for) shows and the screen stays.
        SPUtils.getInstance("task").remove("kSignIn")
        ShadowToast.reset()
        val refused = action("sign_in")
        waitFor { latestToastText() != null }
        assertEquals("未知错误，请升级后重试", latestToastText())
        assertFalse(refused.isFinishing)
        // An unknown action or none closes the screen.
        listOf(action("share"), action(null)).forEach { waitFor { it.isFinishing }; assertTrue(it.isFinishing) }
    }
}
