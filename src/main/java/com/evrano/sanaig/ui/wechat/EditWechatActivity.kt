/*
 * Lets the user edit the WeChat id that others can unlock and, for users who are not male, pick
 * the affinity needed to unlock it. maxAffinity holds the value that Done sends. It is 10000 for
 * males and otherwise comes from the saved info, from a fetched value or from the picker.
 * hasEditAffinity records that the picker changed it, so a fetch that arrives later does not
 * overwrite the choice. Saved info is read from UserSession. When there is none, it is loaded
 * through EditWechatViewModel, and delete, Done and closing all come back through the same
 * observer.
 */
package com.evrano.sanaig.ui.wechat

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.storage.UserSession
import app.main.core.ui.support.ResourceUtils
import app.core.shared.utils.UserInfoUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseActivity
import com.evrano.sanaig.library.model.Gender
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/user/wechat_editor")
class EditWechatActivity : Hilt_EditWechatActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_wechat
    }

    private val viewModel by viewModels<EditWechatViewModel>()

    private var hasEditAffinity = false
    /**
     * This default is used when no saved, fetched or picked value replaces it.
     */
    private var maxAffinity = 1000

    private val pickerHolder = UserInfoUtils()

    /**
     * The picker is built only on the first tap of the affinity section.
     */
    private val affinityPicker by lazy {
        getWechatAffinityPickerView()
    }

    private fun getWechatAffinityPickerView(): OptionsPickerView<String> {
        timber.log.Timber.d("getWechatAffinityPickerView")
        // options1 is the index into the affinity list. For example, picking "500" while
        // maxAffinity is 1000 sets hasEditAffinity and makes maxAffinity 500. Picking the current
        // value leaves the flag unset, and text that is not a number changes neither field.
        val pickerView: OptionsPickerView<String> = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val affinityItem = pickerHolder.getWeChatAffinityList()[options1]
            findViewById<TextView>(R.id.tv_wechat_affinity).text = affinityItem
            try {
                val affinity = affinityItem.toInt()
                if (affinity != maxAffinity) {
                    hasEditAffinity = true
                }
                maxAffinity = affinity
            } catch (ignore: Throwable) {
            }
        }
            .setCancelText(getString(R.string.Cancel))
            .setCancelColor(ResourceUtils.getColor(R.color.colorTextMain))
            .setSubmitText(getString(R.string.Done))
            .setSubmitColor(ResourceUtils.getColor(R.color.colorAccent))
            .setSubCalSize(16)
            .setTitleSize(16)
            .setTitleColor(ResourceUtils.getColor(R.color.colorTextHint))
            .setTitleText(getString(R.string.select_affinity))
            .setContentTextSize(16)
            .setTextColorCenter(ResourceUtils.getColor(R.color.colorTextMain))
            .setBgColor(Color.WHITE)
            .setItemVisibleCount(9)
            .setLineSpacingMultiplier(2.0f)
            .setSelectOptions(4)
            .build<String>()
        // The picker is filled from the same list the callback indexes, so options1 points at the
        // item that was shown.
        pickerView.setPicker(pickerHolder.getWeChatAffinityList(), null, null)
        return pickerView
    }

    private fun showWechatInfo() {
        //显示解锁的微信号和亲密度 如果有解锁过的微信号
        val userSetting = UserSession
        // The fields are filled only when the session holds WeChat info, so with none they keep
        // their layout defaults.
        if (userSetting.getWechatInfo() != null) {
            findViewById<EditText>(R.id.tv_wechat)
                .setText(userSetting.getWechatInfo()?.wechat ?: "")
            findViewById<TextView>(R.id.tv_wechat_affinity)
                .text = userSetting.getWechatInfo()?.affinity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userSetting = UserSession
        // Males get no affinity section and see the male hint. Every other gender sees the section
        // and the female hint.
        if (userSetting.gender == Gender.MALE) {
            //显示普通编辑框
            findViewById<LinearLayout>(R.id.wechat_affinity_section).visibility = View.GONE
            findViewById<TextView>(R.id.tv_wechat_explain)
                .text = getString(R.string.male_add_contact_dialog_hint)
        } else {
            findViewById<LinearLayout>(R.id.wechat_affinity_section).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_wechat_explain)
                .text = getString(R.string.female_add_contact_dialog_hint)
        }
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish()
        }
        findViewById<Button>(R.id.button_delete).setOnClickListener { viewModel.deleteWechat() }
        findViewById<Button>(R.id.button_done).setOnClickListener {
            // The typed id and the current maxAffinity are sent exactly as they are.
            viewModel.unlockWechat(findViewById<EditText>(R.id.tv_wechat).text.toString(), maxAffinity)
        }
        findViewById<LinearLayout>(R.id.wechat_affinity_section).setOnClickListener { affinityPicker.show() }
        // showWechatInfo reads UserSession, not it.wechatInfo, so the emitted value only acts as
        // a trigger.
        viewModel.viewState.observe(this) {
            if (it.wechatInfo != null) {
                showWechatInfo()
                // This applies only to females who have not used the picker. An affinity that is
                // not a number is ignored by toIntOrNull, and maxAffinity keeps its value.
                if (userSetting.gender == Gender.FEMALE && !hasEditAffinity) {
                    userSetting.getWechatInfo()?.affinity?.toIntOrNull()?.let { maxAffinity = it }
                }
            }
            // Errors from any request go to the shared handler, and a finish state from delete or
            // Done closes the screen.
            it.error?.let { e -> onGlobalErrorHandle(e) }
            if (it.finish) finish()
        }

        // This is set before any loading, so a male's value stays 10000 whatever is fetched.
        if (userSetting.gender == Gender.MALE) maxAffinity = 10000

        // With nothing saved, the info is fetched and shown through the observer, which also
        // takes a female's cap from it unless she has picked one.
        if (userSetting.getWechatInfo() == null) {
            viewModel.loadWechatInfo()
        } else {
            // With saved info, a female takes her cap from it. A blank or non-numeric affinity
            // leaves maxAffinity at its current value, and every other gender gets 10000.
            if (userSetting.gender == Gender.FEMALE) {
                val affinity = userSetting.getWechatInfo()?.affinity
                if (affinity?.isNotBlank() == true) {
                    try { maxAffinity = affinity.toInt() } catch (_: Throwable) {}
                }
            } else maxAffinity = 10000
            showWechatInfo()
        }
    }
}
