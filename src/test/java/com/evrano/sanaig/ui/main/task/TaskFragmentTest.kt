/*
 * Signs in an initialised user with the new-user page turned off, then opens the main screen on
 * its task tab through the "tab" extra. It checks that a task title loaded from the test API
 * server shows in a laid-out row of the task list. The adapter is polled with waitFor before the
 * RecyclerView is read, because rows exist only after the server's tasks arrive.
 */
package com.evrano.sanaig.ui.main.task

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.newuser.card.item.TaskInfoItem
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class TaskFragmentTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    @Test
    fun taskTabShowsTheServersTasks() {
        UserSession.isShowNewUserPage = false
        server.signIn("13900005004", initialized = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", "task")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single()
        waitFor { fragment.adapter.data.any { it is TaskInfoItem } }
        val title = fragment.adapter.data.filterIsInstance<TaskInfoItem>().first().taskInfo.title
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Only rows laid out right now are read, and mapNotNull drops any row that has no
        // tv_task_title view.
        val shown = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_task_title)?.text?.toString() }
        // The list of shown titles is the failure message, so a failed check prints what was on
        // screen.
        assertTrue(shown.toString(), shown.contains(title))
    }
}
