/*
 * Collects the sign-up profile and passes it on through the LoginViewModel that it shares with the
 * hosting activity. onViewCreated first prefills the inputs from addressData and
 * loginViewModel.user. It then wires RxBinding streams and click listeners to helper objects, each
 * of which is given this fragment. Both pickers are built lazily on the first tap of their field.
 * A submit click passes through a filter, a side step, a map and a second filter before it reaches
 * uploadAvatarSubject, and bindPhoneState comes back through an observer bound to the view
 * lifecycle.
 */
package com.evrano.sanaig.ui.login

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.chat.CityItem
import app.chat.ProfileDataSource
import app.login.bridge.BasicInfoFieldSelector
import app.login.bridge.BasicInfoNameConsumer
import app.login.bridge.BasicInfoObserver
import app.login.bridge.BasicInfoSubmitConsumer
import app.login.bridge.BirthDateListener
import app.login.bridge.CityOptionsListener
import app.login.bridge.ClearOnFocusListener
import app.login.bridge.ConsumerLambdaWrapperAlt
import app.login.bridge.GenderSelectConsumer
import app.login.bridge.GrantCheckFunction
import app.login.bridge.PhotoSelectedPredicate
import app.login.bridge.ProfileCompleteValidator
import app.login.bridge.UsernameFillListener
import app.session.UserRepository
import autodispose2.AutoDispose
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.evrano.sanaig.library.model.Gender
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Calendar
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import timber.log.Timber
import util.color
import util.loadImage

class BasicInfoFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The form state lives in public vars. Inside this class only avatarUrl is ever assigned, so
     * any writes to the others happen outside it.
     */
    var nickname: String? = null
    var birthday: String? = null
    var city: String? = null
    var gender: Gender? = null
    var province: String? = null
    var district: String? = null
    var avatarUrl: String? = null
    var isMaleSelected: Boolean = false
    var isFirstLoad: Boolean = true
    var lastGenderIndex: Int = DEFAULT_INDEX
    /**
     * Built on first access, which is the first birthday tap. It calls getString and color, so
     * that first access must happen while the fragment is attached. The confirmed date goes to
     * BirthDateListener.
     */
    val timePickerView by lazy {
        Timber.d("getTimePickerView")
        val startdate = Calendar.getInstance()
        val enddate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        // Each Calendar keeps the current time of day and only its date fields are changed. The
        // range covers 45 birth years, currentYear - 60 through currentYear - 16.
        val currentYear = selectedDate.get(Calendar.YEAR)
        // birthday range: from 60 to 16 years ago, preselected 30 years ago
        startdate.set(
            currentYear - 60,
            Calendar.JANUARY, 1
        )
        enddate.set(
            currentYear - 16,
            Calendar.DECEMBER, 31
        )
        selectedDate.set(
            currentYear - 30,
            Calendar.MAY, 1
        )
        val pickerOptions = PickerOptions(2)
        pickerOptions.context = context
        pickerOptions.timeSelectListener = BirthDateListener(this)
        pickerOptions.date = selectedDate
        pickerOptions.startDate = startdate
        pickerOptions.endDate = enddate
        // The six flags are in year, month, day, hour, minute, second order, matching the label
        // fields below, so only the three date wheels are shown.
        pickerOptions.type = booleanArrayOf(true, true, true, false, false, false)
        pickerOptions.textContentCancel = getString(R.string.cancel)
        pickerOptions.textColorCancel = color(R.color.app_color_wuxin)
        pickerOptions.textContentConfirm = getString(R.string.confirm)
        pickerOptions.textColorConfirm = color(R.color.app_color_theme)
        pickerOptions.textSizeSubmitCancel = 16
        pickerOptions.textSizeTitle = 16
        pickerOptions.textColorTitle = color(R.color.app_color_primary_gray)
        pickerOptions.textContentTitle = getString(R.string.pick_birthday)
        pickerOptions.textSizeContent = 16
        pickerOptions.textColorCenter = color(R.color.app_color_wuxin)
        pickerOptions.bgColorWheel = Color.WHITE
        pickerOptions.itemsVisibleCount = 9
        pickerOptions.lineSpacingMultiplier = 2.0f
        pickerOptions.isCenterLabel = false
        pickerOptions.label_year = ""
        pickerOptions.label_month = ""
        pickerOptions.label_day = ""
        pickerOptions.label_hours = ""
        pickerOptions.label_minutes = ""
        pickerOptions.label_seconds = ""
        val pvCustomTime = TimePickerView(pickerOptions)
        pvCustomTime
    }

    /**
     * Supplies both the random nickname and the city tree, and is created once per fragment
     * instance.
     */
    val addressData by lazy {
        ProfileDataSource()
    }
    val cityPickerView by lazy {
        Timber.d("getCityPickerView")
        val pickerOptions = PickerOptions(1)
        pickerOptions.context = context
        pickerOptions.optionsSelectListener = CityOptionsListener(this)
        pickerOptions.textContentCancel = getString(R.string.cancel)
        pickerOptions.textColorCancel = color(R.color.app_color_wuxin)
        pickerOptions.textContentConfirm = getString(R.string.confirm)
        pickerOptions.textColorConfirm = color(R.color.app_color_theme)
        pickerOptions.textSizeSubmitCancel = 16
        pickerOptions.textSizeTitle = 16
        pickerOptions.textColorTitle = color(R.color.app_color_primary_gray)
        pickerOptions.textContentTitle = getString(R.string.pick_loc)
        pickerOptions.textSizeContent = 16
        pickerOptions.textColorCenter = color(R.color.app_color_wuxin)
        pickerOptions.bgColorWheel = Color.WHITE
        pickerOptions.itemsVisibleCount = 9
        pickerOptions.lineSpacingMultiplier = 2.0f
        val optionsPickerView = OptionsPickerView<CityItem>(pickerOptions)
        // Builds two linked wheels. pcItems fills the first, pcChildren holds one second-wheel
        // list per first-level position, and null leaves no third wheel.
        optionsPickerView.setPicker(
            addressData.pcItems,
            addressData.pcChildren as List<MutableList<CityItem>>,
            null
        )
        optionsPickerView
    }

    /**
     * Scoped to the activity, so this fragment, LoginHomeFragment and LoginActivity all get one
     * instance for this class. The factory is used only when no instance exists yet.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            LoginViewModelFactory(UserRepository())
        )
            .get(LoginViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_basic_info

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Closes the analytics page opened in onResume and hides the keyboard as the screen leaves.
     */
    override fun onPause() {
        super.onPause()
        AnalyticsTracker.endPage(BasicInfoFragment::class.java.simpleName)
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("BasicInfo", BasicInfoFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init view
        view.findViewById<EditText>(R.id.et_username).setText(addressData.randomNickname)

        // When user is null the form keeps the random name and has no preselected gender or
        // avatar.
        loginViewModel.user?.let {
            if (!it.userName.isNullOrBlank()) {
                view.findViewById<EditText>(R.id.et_username).setText(it.userName)
            }
            if (it.gender != null) {
                // checkedChanges is subscribed later, so this preselection reaches
                // GenderSelectConsumer through that stream's initial emission.
                when (it.gender) {
                    Gender.MALE -> view.findViewById<RadioButton>(R.id.rb_male).isChecked = true
                    Gender.FEMALE -> view.findViewById<RadioButton>(R.id.rb_female).isChecked = true
                    else -> {
                    }
                }
            }

            if (it.wechatAvatar != null) {
                avatarUrl = it.wechatAvatar
                loadImage(
                    requireContext(),
                    R.drawable.shape_color_e4e5e8_border_4dp_corner,
                    view.findViewById<ImageView>(R.id.iv_upload),
                    avatarUrl
                )
            }
        }

        // rx permission request
        val rxPermissions = RxPermissions(this)

        // textChanges emits the current text on subscribe and then each edit. AutoDispose ends the
        // stream at the scope from viewScopeProvider().
        view.findViewById<EditText>(R.id.et_username).textChanges()
            .to(AutoDispose.autoDisposable(viewScopeProvider()))
            .subscribe(BasicInfoNameConsumer(this))

        view.findViewById<RadioGroup>(R.id.rg_gender).checkedChanges()
            .to(AutoDispose.autoDisposable(viewScopeProvider()))
            .subscribe(GenderSelectConsumer(this))

        view.findViewById<EditText>(R.id.et_username).setOnFocusChangeListener(ClearOnFocusListener(this))

        view.findViewById<TextView>(R.id.tv_randome_username).setOnClickListener(UsernameFillListener(this))
        view.findViewById<TextView>(R.id.tv_birthday).setOnClickListener { timePickerView.show() }
        view.findViewById<TextView>(R.id.tv_city).setOnClickListener { cityPickerView.show() }

        // update avatar once camera and storage permissions are handled
        view.findViewById<ImageView>(R.id.iv_upload).clicks()
            .compose(
                rxPermissions.ensure(
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(viewScopeProvider()))
            .subscribe(ConsumerLambdaWrapperAlt(GrantCheckFunction(this)))

        // submit basic info, then continue only when an avatar is set
        view.findViewById<Button>(R.id.button_action).clicks()
            .filter(ProfileCompleteValidator(this))
            .doOnNext(BasicInfoSubmitConsumer(this))
            .map(BasicInfoFieldSelector(this))
            .filter(PhotoSelectedPredicate(this))
            .to(AutoDispose.autoDisposable(viewScopeProvider()))
            .subscribe(loginViewModel.uploadAvatarSubject)

        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed and a
        // recreated view adds its own observer.
        loginViewModel.bindPhoneState.observe(
            viewLifecycleOwner,
            BasicInfoObserver(this)
        )
    }
}
