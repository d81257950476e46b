/*
 * Lets the user choose the affinity level another user must reach to unlock their WeChat; that
 * user is identified by the routed userId. onCreate loads the user's WeChat info on an IO thread
 * and posts each step as a SpecialWechatAffinityViewState to the view model's LiveData. The single
 * observer shows the picker once the info arrives, reports errors and closes the screen when
 * finish is set. A picker choice goes to setAffinity, which checks a change record in
 * UserSession.kv before it sends the new value. The result comes back through the same LiveData.
 */
package com.evrano.sanaig.ui.wechat

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import app.main.core.data.prefs.AffinityUnlockRule
import app.storage.UserSession
import app.main.core.ui.support.ResourceUtils
import app.main.core.util.AffinityRepository
import autodispose2.AutoDispose
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.netease.yunxin.nertc.ui.R
import com.evrano.sanaig.ui.wechat.SetSpecialWechatAffinityViewModel.SpecialWechatAffinityViewState
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.TimeUtils
import com.elvishew.xlog.XLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import kotlin.math.abs

@Route(path = "/app/user/wechat_special_affinity")
class SetSpecialWechatAffinityActivity :
    Hilt_SetSpecialWechatAffinityActivity() {

    @Autowired(name = "userId")
    @JvmField
    var userId: String? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    val affinityRepository = AffinityRepository()

    /**
     * Built on first access, which happens when loaded info reaches the observer. The selected
     * index options1 points into the same list given to setPicker, and the wheel starts at index
     * 5.
     */
    private val affinityPicker: OptionsPickerView<String> by lazy {
        Timber.d("getWechatAffinityPickerView")
        val pv = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val affinityItem = affinityRepository.getSpecialWechatAffinityList()[options1]
            // A null userId makes the !! throw, and the catch swallows it, so the choice is simply
            // dropped.
            try {
                isReady = false
                setAffinity(userId!!, affinityItem)
            } catch (ignore: Throwable) {
                // 没有 userId 时不做处理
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
            .setSelectOptions(5)
            .build<String>()
        pv.setPicker(affinityRepository.getSpecialWechatAffinityList(), null, null)
        pv
    }

    // Its JVM getter would clash with getViewModel() below.
    @get:JvmName("viewModelByDelegate")
    private val viewModel: SetSpecialWechatAffinityViewModel by viewModels()

    fun getViewModel() = viewModel

    var isReady = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a target user there is nothing to edit, so the screen closes at once.
        if (userId != null) {
            val viewModel = getViewModel()
            Observable.just(userId!!)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    viewModel.viewState.postValue(SpecialWechatAffinityViewState(loading = true))
                }
                .flatMap {
                    // An error becomes a finishing error state plus Observable.never(), so the
                    // subscriber below sees only successful info and gets no onError.
                    viewModel.userUseCase.getDedicatedUserWechatInfo(it)
                        .onErrorResumeNext { e ->
                            viewModel.viewState.postValue(
                                SpecialWechatAffinityViewState(loading = false, error = e, finish = true)
                            )
                            Observable.never()
                        }
                }
                .to(AutoDispose.autoDisposable(viewModel))
                .subscribe {
                    viewModel.viewState.postValue(SpecialWechatAffinityViewState(wechatInfo = it))
                }
        } else {
            finish()
        }

        // Each posted state replaces the last one whole. Any state that carries wechatInfo shows
        // the picker, and error and finish are handled separately within that same state.
        getViewModel().viewState.observe(this) { state ->
            if (state.wechatInfo != null) {
                affinityPicker.show()
            }
            state.error?.let { onGlobalErrorHandle(it) }
            if (state.finish) {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_set_special_wechat_affinity

    /**
     * Called from the picker callback. Every outcome, refusal included, reaches the UI only as a
     * posted view state, and every failure path also sets finish.
     */
    fun setAffinity(userId: String, affinity: String) {
        val viewModel = getViewModel()
        val canSet = try {
            // 记录格式: {userId: 上次修改时间, userId_C: 修改次数}
            val json = UserSession.kv?.getString("kSpecialAffinityDate1", "") ?: ""
            if (!json.isBlank()) {
                val jsonMap = JSON.parse(json)
                val countKey = "${userId}_C"
                // Stored JSON that is not an object counts as a refusal, not as an empty record.
                if (jsonMap !is MutableMap<*, *>) {
                    false
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val map = jsonMap as MutableMap<String, Any?>
                    // A stored value of another type fails these casts, and the catch below turns
                    // that into a refusal as well.
                    val lastSetTimestamp = map.getOrDefault(userId, 0L) as Long
                    // When no count is stored, a known timestamp implies one earlier change. For
                    // example, with maxChanges 2, cooldownDays 30, a count of 1 and a change 10
                    // days ago, the span is 10, which is below 30, so the change is refused.
                    val lastSetCount = map.getOrDefault(countKey, if (lastSetTimestamp == 0L) 0 else 1) as Int
                    // The first matching branch wins, so a missing timestamp allows the change
                    // before the count or the cooldown is checked. The span is taken in whole
                    // days, and abs ignores its sign.
                    when {
                        lastSetTimestamp == 0L -> true
                        // 改过指定次数
                        lastSetCount >= AffinityUnlockRule.maxChanges() -> false
                        // 冷却天数内不允许修改
                        abs(TimeUtils.getTimeSpanByNow(lastSetTimestamp, 86400000)) < AffinityUnlockRule.cooldownDays() -> false
                        else -> true
                    }
                }
            } else {
                true
            }
        } catch (e: Throwable) {
            Timber.e(e)
            false
        }

        if (!canSet) {
            // The cooldown is mentioned only when more than one change is allowed.
            val message = if (AffinityUnlockRule.maxChanges() > 1) {
                "同一个用户只能修改${AffinityUnlockRule.maxChanges()}次解锁亲密度," +
                        "而且${AffinityUnlockRule.cooldownDays()}天只允许修改一次解锁亲密度"
            } else {
                "同一个用户只能修改一次解锁亲密度"
            }
            viewModel.viewState.postValue(
                SpecialWechatAffinityViewState(
                    error = Throwable(message),
                    finish = true
                )
            )
            return
        }

        try {
            // A non-numeric picker entry throws here, before any request is sent, and ends in the
            // generic retry error below.
            val fAffinity = affinity.toInt()
            Observable.just(userId)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    viewModel.viewState.postValue(SpecialWechatAffinityViewState(loading = true))
                }
                .flatMap {
                    // Errors get the same never() handling as the load, so only a success posts
                    // newAffinity and finishes the screen.
                    viewModel.userUseCase.setDedicatedUserUnlock(it, fAffinity)
                        .onErrorResumeNext { e ->
                            viewModel.viewState.postValue(
                                SpecialWechatAffinityViewState(loading = false, error = e, finish = true)
                            )
                            Observable.never()
                        }
                }
                .to(AutoDispose.autoDisposable(viewModel))
                .subscribe {
                    viewModel.viewState.postValue(
                        SpecialWechatAffinityViewState(newAffinity = fAffinity.toString(), finish = true)
                    )
                }
        } catch (e: Throwable) {
            XLog.e(e)
            viewModel.viewState.postValue(
                SpecialWechatAffinityViewState(
                    error = Throwable("暂时无法调高，请稍后重试"),
                    finish = true
                )
            )
        }
    }

}
