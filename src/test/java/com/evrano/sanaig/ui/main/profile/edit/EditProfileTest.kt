package com.evrano.sanaig.ui.main.profile.edit

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.remote.SceneRepository
import app.storage.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.ui.main.profile.allViews
import com.evrano.sanaig.ui.main.profile.nextStarted
import com.evrano.sanaig.ui.main.profile.photoFile
import com.evrano.sanaig.ui.main.profile.shownText
import com.evrano.sanaig.ui.main.profile.user
import com.evrano.sanaig.waitFor
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Tests the profile editor screen, opened each time through its router path and filled in through
 * its dialogs and pickers. The helpers open a text field's input dialog or a picker's number
 * wheels and confirm them. The save helper taps the title bar, waits for the screen to finish and
 * reads the profile back from the server. The tests cover the text fields held in the edit
 * request, the picker fields shown on screen and then saved without a new photo, and adding and
 * removing avatars before a save that uploads the new photo.
 */
class EditProfileTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /**
     * Waits until the editor's image list has loaded, because the avatar grid and the save chain
     * both work on those images.
     */
    private fun editor(): EditProfileActivity {
        ARouter.getInstance().build("/app/user/profile_editor").navigation()
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, nextStarted()).setup().get()
        waitFor { screen.viewModel.images.isNotEmpty() }
        return screen
    }

    private fun EditProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens a picker field and turns its wheels to [values]. */
    private fun EditProfileActivity.pick(section: Int, vararg values: Int) {
        findViewById<View>(section).performClick()
        // Only shown pickers are taken, in layout order, so wheels left over from closed dialogs
        // are not counted. The order of values must follow that order; for example, birth values
        // 1995, 6, 15 set year, month and day in turn.
        val wheels = allViews(window.decorView).filterIsInstance<NumberPicker>().filter { it.isShown }
        values.forEachIndexed { i, v -> wheels[i].value = v }
        // shownText takes the last shown "确定", which is the button of the picker just opened.
        shownText("确定").performClick()
    }

    /** Types into the bottom input dialog a text section opens, and confirms. */
    private fun EditProfileActivity.type(section: Int, text: String) {
        findViewById<View>(section).performClick()
        findViewById<EditText>(R.id.content_etx).setText(text)
        findViewById<View>(R.id.confirm_btn).performClick()
    }

    private fun EditProfileActivity.save(): User {
        findViewById<CommonTitleBar>(R.id.titleBar).rightTextView.performClick()
        waitFor { isFinishing }
        assertEquals("保存成功", latestToastText())
        // The profile is fetched from the server, so callers check what was stored and not what
        // the screen shows.
        return SceneRepository().api.getProfile(UserSession.uid).blockingGet()
    }

    @Test
    fun textFieldsGoThroughTheInputDialog() {
        // A nickname longer than the dialog takes (10) opens cut to its length.
        server.user("13900010501", Gender.MALE, avatar = true, name = "一二三四五六七八九十十一")
        val screen = editor()
        screen.type(R.id.profile_user_name_section, "阿木")
        // A blank entry does not replace the name; it stays "阿木".
        screen.type(R.id.profile_user_name_section, "   ")
        assertEquals("阿木", screen.text(R.id.profile_user_name))
        screen.type(R.id.profile_user_intro_section, "爱爬山")
        screen.type(R.id.profile_user_hitting_section, "你好呀")
        assertEquals("爱爬山", screen.text(R.id.profile_user_intro))
        assertEquals("你好呀", screen.text(R.id.profile_user_hitting))
        // These edits are only gathered in the request; this test never saves them.
        val request = screen.viewModel.profileRequest
        assertEquals(listOf("阿木", "爱爬山", "你好呀"), listOf(request.userName, request.sign, request.hitting))
    }

    @Test
    fun pickerFieldsShowTheChoiceAndSaveWithoutANewPhoto() {
        val me = server.user("13900010502", Gender.MALE, avatar = true)
        val screen = editor()
        // The expected texts and values come from the same option lists the wheels index into.
        val options = screen.pickerOptions
        screen.pick(R.id.profile_user_height_section, 10)
        screen.pick(R.id.profile_user_weight_section, 5)
        screen.pick(R.id.profile_user_occupation_section, 1, 0)
        screen.pick(R.id.profile_salary_section, 2)
        screen.pick(R.id.profile_education_section, 1)
        screen.pick(R.id.profile_user_hometown_section, 1, 0)
        // The month wheel takes the month number itself: 6 is shown as "06", giving "1995-06-15".
        screen.pick(R.id.profile_user_birth_section, 1995, 6, 15)
        // The shown hometown joins province and city with "-", but only the city is saved.
        val hometown = options.pcItems[1].name + "-" + options.pcChildren[1][0].name
        assertEquals(listOf(options.heights[10].name, options.weights[5].name, options.occupationChildList[1][0],
            options.incomeRanges[2], options.educations[1].name, hometown, "1995-06-15"),
            listOf(R.id.profile_user_height, R.id.profile_user_weight, R.id.profile_user_occupation, R.id.profile_salary,
                R.id.profile_education, R.id.profile_user_hometown, R.id.profile_user_birth).map { screen.text(it) })
        val saved = screen.save()
        // The saved fields differ from the shown text: height and weight are saved by value and
        // education by its education field.
        assertEquals(listOf<Any?>(options.heights[10].value, options.weights[5].value, options.occupationChildList[1][0],
            options.incomeRanges[2], options.educations[1].education, options.pcChildren[1][0].name, "1995-06-15"),
            listOf(saved.height, saved.weight, saved.occupation, saved.monthlySalary, saved.education, saved.hometown?.city, saved.birthday))
        // No photo was picked, so the album keeps the same photo ids.
        assertEquals(me.album!!.photos!!.map { it.id }, saved.album!!.photos!!.map { it.id })
    }

    @Test
    fun avatarsAddAndRemoveThenSaveWithTheNewPhoto() {
        server.user("13900010503", Gender.FEMALE, avatar = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = editor()
        val grid = screen.findViewById<RecyclerView>(R.id.avatar_list)
        // Two cells: the one avatar and one more cell, which the later count of 3 against 2 images
        // shows is not an image.
        waitFor { grid.childCount == 2 }
        // Only photo: it can't be deleted.
        grid.getChildAt(0).performClick()
        screen.shownText("删除照片").performClick()
        assertEquals("必须保留一个头像", latestToastText())
        // The second cell opens the picker. Its listener is then given a cropped photo through
        // cutPath.
        grid.getChildAt(1).performClick()
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { cutPath = photoFile().path }))
        waitFor { grid.childCount == 3 }
        // The image list holds photos only, one less than the grid's cells.
        assertEquals(2, screen.viewModel.images.size)
        val saved = screen.save()
        assertEquals(2, saved.album!!.photos!!.size)
    }
}
