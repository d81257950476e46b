/*
 * Drives the profile editing screen: the view model's page state, avatar images and user data flow
 * into observer objects that receive this activity, and each tappable section gets its own
 * listener object that also receives the activity. Values are entered through lazily built wheel
 * pickers (birthday, city, height, weight, occupation, education, and one titled for salary).
 * Their option lists come from the ProfileDataSource in pickerOptions, and their submit listeners
 * again receive the activity. Results come back through those listeners or through
 * onActivityResult, and the update methods switch views between an empty placeholder and filled-in
 * content. The AudioPlayer holds the voice-sign source set by updateAudioSign and is stopped when
 * the activity is destroyed.
 */
package com.evrano.sanaig.ui.main.profile.edit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.BaseItem
import app.chat.CityItem
import app.chat.EducationItem
import app.chat.ProfileDataSource
import app.inject.main.profile.edit.AudioPlayToggleListener
import app.inject.main.profile.edit.AudioRecordClickListener
import app.inject.main.profile.edit.AvatarListObserver
import app.inject.main.profile.edit.BirthdayPickerListener
import app.inject.main.profile.edit.EducationPickerListener
import app.inject.main.profile.edit.EducationPickerClickListener
import app.inject.main.profile.edit.EditProfileTitleBarListener
import app.inject.main.profile.edit.HeightPickerListener
import app.inject.main.profile.edit.HeightPickerClickListener
import app.inject.main.profile.edit.HometownPickerListener
import app.inject.main.profile.edit.NicknameClickListener
import app.inject.main.profile.edit.OccupationPickerListener
import app.inject.main.profile.edit.OccupationPickerClickListener
import app.inject.main.profile.edit.PhotoPermissionConsumer
import app.inject.main.profile.edit.PlayerControlClickListener
import app.inject.main.profile.edit.PopupOpenClickListener
import app.inject.main.profile.edit.ProfileEditStateObserver
import app.inject.main.profile.edit.RealNameAuthClickListener
import app.inject.main.profile.edit.SalaryPickerListener
import app.inject.main.profile.edit.HometownPickerClickListener
import app.inject.main.profile.edit.SignEditClickListener
import app.inject.main.profile.edit.TaglineEditClickListener
import app.inject.main.profile.edit.UserInfoObserver
import app.inject.main.profile.edit.WeightPickerListener
import app.inject.main.profile.edit.WeightPickerClickListener
import app.storage.UserSession
import autodispose2.autoDispose
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.VoiceSign
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.tbruyelle.rxpermissions3.RxPermissions
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.Calendar

/**
 * Registered with ARouter under the route path so it can be opened by that path string;
 * Hilt_EditProfileActivity is the base class Hilt generates for this entry point, and it performs
 * injection.
 */
@AndroidEntryPoint
@Route(path= "/app/user/profile_editor")
class EditProfileActivity : Hilt_EditProfileActivity() {
    /**
     * The helpers take the activity as an argument and run inside with(activity), so findViewById
     * and the activity's properties such as rxPermissions and scopeProvider resolve against that
     * instance.
     */
    companion object {
        const val defaultIndex = 0

        /**
         * Camera and write-storage are requested together and handled by one
         * PhotoPermissionConsumer, which opens the picker and reports the picked path to the callback. autoDispose
         * ties the subscription to scopeProvider, so nothing is delivered after that scope ends.
         */
        fun requestCameraAndStoragePermission(activity: EditProfileActivity, callback: (String)->Unit) {
            with(activity) {
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .autoDispose(scopeProvider)
                        .subscribe(PhotoPermissionConsumer(activity,callback))
            }
        }

        /**
         * A null, empty or whitespace-only text such as "  " shows the placeholder section and
         * hides the text view; any other text hides the placeholder and puts the text into the
         * text view. Both views share one click listener set in onCreate, so the editor opens from
         * either state.
         */
        fun updateHittingSection(activity: EditProfileActivity, s: String?) {
            with(activity) {
                if (s.isNullOrBlank()) {
                    findViewById<LinearLayout>(R.id.profile_user_hitting_section).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.profile_user_hitting).apply {
                        visibility = View.GONE
                    }
                } else {
                    findViewById<LinearLayout>(R.id.profile_user_hitting_section).visibility = View.GONE
                    findViewById<TextView>(R.id.profile_user_hitting).apply {
                        visibility = View.VISIBLE
                        text = s
                    }
                }
            }
        }

        /**
         * Same placeholder-or-text switch as updateHittingSection, applied to the intro
         * placeholder section and the intro text view.
         */
        fun updateIntroSection(activity: EditProfileActivity, s: String?) {
            with(activity) {
                if (s.isNullOrBlank()) {
                    findViewById<LinearLayout>(R.id.profile_user_intro_section).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.profile_user_intro).apply {
                        visibility = View.GONE
                    }
                } else {
                    findViewById<LinearLayout>(R.id.profile_user_intro_section).visibility = View.GONE
                    findViewById<TextView>(R.id.profile_user_intro).apply {
                        visibility = View.VISIBLE
                        text = s
                    }
                }
            }
        }
    }

    /**
     * Obtained through viewModels(), so the same view model instance is kept across configuration
     * changes of this activity.
     */
    val viewModel: ProfileEditViewModel by viewModels()
    /**
     * Created on first use, which is the first permission request made through
     * requestCameraAndStoragePermission.
     */
    val rxPermissions by lazy {
        RxPermissions(this)
    }
    val birthPicker by lazy {
        Timber.d("getTimePickerView")
        // Three separate Calendar instances are needed because each one is mutated to a different
        // date below.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val curYear = selectedDate[Calendar.YEAR]

        // Calendar months are zero-based, so with current year Y the range runs from January 1 of
        // Y-60 to December 31 of Y-16. Birthdays outside ages of roughly 16 to 60 cannot be
        // picked.
        startDate[curYear - 60, 0] = 1
        endDate[curYear - 16, 11] = 31
        // The wheel opens on May 1 of Y-30, since month index 4 is May.
        selectedDate[curYear - 30, 4] = 1

        // The type array shows only the year, month and day wheels and hides hour, minute and
        // second. The confirmed date goes to BirthdayPickerListener.
        TimePickerBuilder(this,BirthdayPickerListener(this))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setSubmitText(getString(R.string.picker_confirm))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_submit))
                .setCancelText(getString(R.string.picker_cancel))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel))
                .setSubCalSize(16)
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title))
                .setTitleText(getString(R.string.picker_title_birthday))
                .setContentTextSize(16)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.picker_submit))
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(9)
                .setLineSpacingMultiplier(2.0f)
                .isCenterLabel(false)
                .setLabel("","","","","","")
                .build()
    }

    /**
     * Two-level linked picker: the entry at index i of pcChildren is the child list shown for the
     * item at index i of pcItems. The confirmed selection goes to HometownPickerListener.
     */
    val cityPicker by lazy {
        Timber.d("getCityPickerView")
        OptionsPickerBuilder(this,HometownPickerListener(this))
                .setSubmitText(getString(R.string.picker_confirm))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_submit))
                .setCancelText(getString(R.string.picker_cancel))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel))
                .setSubCalSize(16)
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title))
                .setTitleText(getString(R.string.picker_title_city))
                .setContentTextSize(16)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.picker_submit))
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(9)
                .setLineSpacingMultiplier(2.0f)
                .build<CityItem>()
                .apply {
                    setPicker(pickerOptions.pcItems, pickerOptions.pcChildren)
                }
    }

    /**
     * Single-level picker over pickerOptions.heights that opens on the item at index 30 of that
     * list. The confirmed choice goes to HeightPickerListener.
     */
    val heightPicker by lazy {
        Timber.d("getCityPickerView")
        OptionsPickerBuilder(this,HeightPickerListener(this))
                .setSubmitText(getString(R.string.picker_confirm))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_submit))
                .setCancelText(getString(R.string.picker_cancel))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel))
                .setSubCalSize(16)
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title))
                .setTitleText(getString(R.string.picker_title_height))
                .setContentTextSize(16)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.picker_submit))
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(9)
                .setLineSpacingMultiplier(2.0f)
                .setSelectOptions(30)
                .build<BaseItem>()
                .apply {
                    setPicker(pickerOptions.heights, null)
                }
    }

    /**
     * Single-level picker over pickerOptions.weights that opens on index 20. The confirmed choice
     * goes to WeightPickerListener.
     */
    val weightPicker by lazy {
        Timber.d("getCityPickerView")
        OptionsPickerBuilder(this,WeightPickerListener(this))
                .setSubmitText(getString(R.string.picker_confirm))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_submit))
                .setCancelText(getString(R.string.picker_cancel))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel))
                .setSubCalSize(16)
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title))
                .setTitleText(getString(R.string.picker_title_weight))
                .setContentTextSize(16)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.picker_submit))
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(9)
                .setLineSpacingMultiplier(2.0f)
                .setSelectOptions(20)
                .build<BaseItem>()
                .apply {
                    setPicker(pickerOptions.weights, null)
                }
    }

    /**
     * Two-level picker whose child list for each occupation sits at the same index in
     * occupationChildList. Both lists are passed as new mutable copies, so the picker does not
     * receive pickerOptions' own list objects.
     */
    val occupationPicker by lazy {
        OptionsPickerBuilder(this,OccupationPickerListener(this))
                .setSubmitText(getString(R.string.picker_confirm))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_submit))
                .setCancelText(getString(R.string.picker_cancel))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel))
                .setSubCalSize(16)
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title))
                .setTitleText(getString(R.string.picker_title_occupation))
                .setContentTextSize(16)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.picker_submit))
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(9)
                .setLineSpacingMultiplier(2.0f)
                .build<String>()
                .apply {
                    setPicker(pickerOptions.occupationList.toMutableList(), pickerOptions.occupationChildList.toMutableList())
                }
    }

    /**
     * Single-level picker over pickerOptions.educations that opens on index 5. The confirmed
     * choice goes to EducationPickerListener.
     */
    val educationPicker by lazy {
        OptionsPickerBuilder(this,EducationPickerListener(this))
                .setSubmitText(getString(R.string.picker_confirm))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_submit))
                .setCancelText(getString(R.string.picker_cancel))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel))
                .setSubCalSize(16)
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title))
                .setTitleText(getString(R.string.picker_title_education))
                .setContentTextSize(16)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.picker_submit))
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(9)
                .setSelectOptions(5)
                .setLineSpacingMultiplier(2.0f)
                .build<EducationItem>()
                .apply {
                    setPicker(pickerOptions.educations, null)
                }
    }

    /**
     * This property is wired with SalaryPickerListener, the salary title and
     * pickerOptions.incomeRanges. onCreate attaches HometownPickerClickListener to the salary
     * section, and the hometown section gets PlayerControlClickListener.
     */
    val hometownPicker by lazy {
        OptionsPickerBuilder(this,SalaryPickerListener(this))
                .setSubmitText(getString(R.string.picker_confirm))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_submit))
                .setCancelText(getString(R.string.picker_cancel))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel))
                .setSubCalSize(16)
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title))
                .setTitleText(getString(R.string.picker_title_salary))
                .setContentTextSize(16)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.picker_submit))
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(9)
                .setLineSpacingMultiplier(2.0f)
                .build<String>()
                .apply {
                    setPicker(pickerOptions.incomeRanges, null)
                }
    }

    /**
     * Request code matched in onActivityResult to mark real-person authentication as passed; the
     * voice-sign result is matched on 0x00 instead.
     */
    val cameraRequestCode = 0x01

    /**
     * Created on first access; it holds the voice-sign source set in updateAudioSign.
     */
    val audioPlayer: AudioPlayer by lazy {
        AudioPlayer(this)
    }

    /**
     * Initialized while the activity is constructed, before any lazy picker above can run. This is
     * why those initializers can read its lists although they are declared earlier.
     */
    val pickerOptions = ProfileDataSource()

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_profile
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            // Only an OK result whose intent carries a VoiceSign parcel updates the audio section.
            // A cancelled result or a missing extra is dropped here and not passed to super.
            0x00 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.getParcelableExtra<VoiceSign>("VoiceSign")?.let {
                        updateAudioSign(it)
                    }
                }
            }
            // A successful camera result marks real-person auth as passed. Any other result leaves
            // the label unchanged, since updateRealPeopleAuth(false) is not called from here.
            cameraRequestCode -> {
                if(resultCode == Activity.RESULT_OK) {
                    updateRealPeopleAuth(true)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gender ordinal 0 selects the male recording tip and hint, and ordinal 1 selects the
        // female ones. Any other ordinal keeps whatever texts the layout already has.
        when (UserSession.gender.ordinal) {
            0 -> {
                findViewById<TextView>(R.id.profile_audio_rec_tip).apply {
                    text = this@EditProfileActivity.getString(R.string.audio_rec_tip_male)
                }
                findViewById<TextView>(R.id.profile_audio_rec_hint).apply {
                    text = this@EditProfileActivity.getString(R.string.audio_rec_hint_male)
                }
            }
            1 -> {
                findViewById<TextView>(R.id.profile_audio_rec_tip).apply {
                    text = this@EditProfileActivity.getString(R.string.audio_rec_tip_female)
                }
                findViewById<TextView>(R.id.profile_audio_rec_hint).apply {
                    text = this@EditProfileActivity.getString(R.string.audio_rec_hint_female)
                }
            }
        }

        // Four-column grid for the avatar images delivered by AvatarListObserver.
        findViewById<RecyclerView>(R.id.avatar_list).apply {
            layoutManager = GridLayoutManager(applicationContext, 4)
        }

        // The observers are bound to the activity's lifecycle. They receive values only while it
        // is started and are removed when it is destroyed.
        with(viewModel) {
            pageStateLiveData.observe(this@EditProfileActivity,ProfileEditStateObserver(this@EditProfileActivity))
            imagesLiveData.observe(this@EditProfileActivity,AvatarListObserver(this@EditProfileActivity))
            userLiveData.observe(this@EditProfileActivity,UserInfoObserver(this@EditProfileActivity))
        }

        findViewById<CommonTitleBar>(R.id.titleBar).setListener(EditProfileTitleBarListener(this))

        findViewById<LinearLayout>(R.id.profile_user_name_section).apply {
            setOnClickListener(NicknameClickListener(this@EditProfileActivity))
        }

        findViewById<LinearLayout>(R.id.profile_real_people_section).apply {
            setOnClickListener(RealNameAuthClickListener(this@EditProfileActivity))
        }

        // The birthday section is handled by PopupOpenClickListener rather than a picker-specific
        // listener.
        findViewById<LinearLayout>(R.id.profile_user_birth_section).apply {
            setOnClickListener(PopupOpenClickListener(this@EditProfileActivity))
        }

        findViewById<LinearLayout>(R.id.profile_user_height_section).apply {
            setOnClickListener(HeightPickerClickListener(this@EditProfileActivity))
        }

        findViewById<LinearLayout>(R.id.profile_user_weight_section).apply {
            setOnClickListener(WeightPickerClickListener(this@EditProfileActivity))
        }

        findViewById<LinearLayout>(R.id.profile_user_occupation_section).apply {
            setOnClickListener(OccupationPickerClickListener(this@EditProfileActivity))
        }

        findViewById<LinearLayout>(R.id.profile_salary_section).apply {
            setOnClickListener(HometownPickerClickListener(this@EditProfileActivity))
        }

        findViewById<LinearLayout>(R.id.profile_education_section).apply {
            setOnClickListener(EducationPickerClickListener(this@EditProfileActivity))
        }

        findViewById<LinearLayout>(R.id.profile_user_hometown_section).apply {
            setOnClickListener(PlayerControlClickListener(this@EditProfileActivity))
        }

        findViewById<LinearLayout>(R.id.profile_audio_rec_sction).apply {
            setOnClickListener(AudioRecordClickListener(this@EditProfileActivity))
        }

        // The placeholder section and the filled text share one listener, so the editor opens from
        // whichever of the two updateIntroSection has made visible.
        listOf(findViewById<LinearLayout>(R.id.profile_user_intro_section), findViewById<TextView>(R.id.profile_user_intro)).forEach {
            it.setOnClickListener(SignEditClickListener(this))
        }

        // Same sharing for the tagline, so the editor opens from whichever view
        // updateHittingSection has left visible.
        listOf(findViewById<LinearLayout>(R.id.profile_user_hitting_section), findViewById<TextView>(R.id.profile_user_hitting)).forEach {
            it.setOnClickListener(TaglineEditClickListener(this))
        }

        // Tapping the audio view toggles playback of the source loaded into audioPlayer by
        // updateAudioSign.
        findViewById<TextView>(R.id.profile_audio).setOnClickListener(AudioPlayToggleListener(this@EditProfileActivity))
    }

    /**
     * Stops playback before the base class tears down. Because audioPlayer is lazy, this access
     * also creates a player if none was made yet.
     */
    override fun onDestroy() {
        audioPlayer.stop()
        super.onDestroy()
    }

    /**
     * Passing true swaps in the authed icon and text. Passing false changes only the text and
     * leaves any icon already set on the view.
     */
    fun updateRealPeopleAuth(success: Boolean) {
        if(success) {
            with(findViewById<TextView>(R.id.profile_real_people_auth)) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_real_people_authed,0,0,0)
                text = this@EditProfileActivity.getString(R.string.real_people_authed)
            }
        } else {
            findViewById<TextView>(R.id.profile_real_people_auth).apply {
                text = this@EditProfileActivity.getString(R.string.real_people_not_authed)
            }
        }
    }

    /**
     * A non-null sign hides the recording tip, shows the length from getLengthStr and loads the
     * sign's source into audioPlayer for the play toggle. A null sign restores the tip and hides
     * the audio view, and the player's current source is left as it was.
     */
    fun updateAudioSign(sign: VoiceSign?) {
        if(sign != null) {
            findViewById<TextView>(R.id.profile_audio_rec_tip).apply {
                visibility = View.GONE
            }
            findViewById<TextView>(R.id.profile_audio).apply {
                visibility = View.VISIBLE
                text = sign.getLengthStr()
            }
            audioPlayer.setDataSource(sign.source)
        } else {
            findViewById<TextView>(R.id.profile_audio_rec_tip).apply {
                visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.profile_audio).apply {
                visibility = View.GONE
            }
        }
    }

}
