/*
 * Drives the login flow as a set of input subjects, each turned in init into an RxJava chain that
 * works on the io scheduler and posts results to LiveData. Screens are chosen by toViewState from
 * the user's stage, and that mapping also sets the needsProfileSetup and isWechatLogin flags that
 * later chains read. Each network call has its errors turned into an error state plus an empty
 * stream, so one failure leaves the subject subscribed for the next input. Chains end with
 * autoDispose(this), so they live as long as this view model.
 */
package com.evrano.sanaig.ui.login

import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import autodispose2.autoDispose
import com.evrano.sanaig.base.BaseViewModel
import app.login.bridge.LoginActionViewState
import app.login.bridge.LoginVerifyViewState
import app.login.bridge.LoginViewState
import app.session.AccessTokenMapper
import app.session.UserInfoConsumer
import app.session.UserInfoMapper
import app.session.UserInfoRefreshConsumer
import app.session.UserRepository
import app.session.UserMapper
import app.session.UserUpdateConsumer
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.model.UserStage
import app.data.remote.SingleErrorMapperV2
import app.data.remote.MediaType
import com.evrano.sanaig.library.network.model.UploadRespone
import com.evrano.sanaig.library.network.model.request.UpdateProfileRequest
import app.storage.UserSession
import app.storage.FakeLocationStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File

class LoginViewModel(
    val userUseCase: UserRepository
) : BaseViewModel() {

    /**
     * Read by the avatar steps: gotoAvatarSubject drops events while it is null, and the upload
     * chain dereferences it and overwrites its avatars.
     */
    var profileRequest: UpdateProfileRequest? = null
    /**
     * Set when the stage maps to BindPhone; it makes the verify step bind the phone instead of
     * logging in by SMS, and it picks the "wechat" channel for reporting.
     */
    var isWechatLogin = false

    /**
     * Passed to reportRegister and login; the class only ever sets it to true.
     */
    var needsProfileSetup = false

    var user: User? = null
    var phoneNumber: String? = null

    val viewState = MutableLiveData<LoginViewState>()
    val loadingState = MutableLiveData<LoginActionViewState>()
    /**
     * A var because a successful SMS request swaps in a new instance, so the view has to read it
     * again after that step.
     */
    var smsState = MutableLiveData<LoginVerifyViewState>()
    var bindPhoneState = MutableLiveData<LoginActionViewState>()

    val phoneNumberSubject: PublishSubject<String> = PublishSubject.create<String>()
    val wechatCodeSubject: PublishSubject<String> = PublishSubject.create<String>()
    val reGetSmsSubject: PublishSubject<String> = PublishSubject.create<String>()
    val backInputPhoneSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    val verifyCodeSubject: PublishSubject<String> = PublishSubject.create<String>()
    val gotoAvatarSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    val uploadAvatarSubject: PublishSubject<String> = PublishSubject.create<String>()

    /**
     * Maps by ordinal; for example ordinal 2 gives "BindPhone" and marks both flags, and any
     * ordinal above 3 throws.
     */
    fun toViewState(stage: UserStage): LoginViewState {
        return when (stage.ordinal) {
            0 -> {
                LoginViewState("LoginHome")
            }
            1 -> {
                needsProfileSetup = true
                LoginViewState("BasicInfo")
            }
            2 -> {
                needsProfileSetup = true
                isWechatLogin = true
                LoginViewState("BindPhone")
            }
            3 -> LoginViewState("")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun postViewState(state: LoginViewState) {
        viewState.postValue(state)
    }

    // Registration is reported once the user reaches the initialized stage
    private fun reportIfInitialized(user: User, channel: String) {
        if (user.stage == UserStage.INITIALIZED) {
            userUseCase.reportRegister(needsProfileSetup, channel)
            // and the login completes: the session goes to the IM and LoginCompletedEvent is posted
            userUseCase.login(needsProfileSetup, channel)
        }
    }

    /**
     * The stored session decides the first screen: an empty access token forces UserStage.NONE
     * whatever user type name is stored.
     */
    init {
        val userStage = UserStage.fromName(
            UserSession.userTypeName
        )
        viewState.postValue(
            toViewState(
                if (UserSession.accessToken.isEmpty()) UserStage.NONE else userStage
            )
        )

        // observeOn(io) moves the requests off the caller's thread, which is why every update uses
        // postValue rather than setValue.
        phoneNumberSubject.observeOn(Schedulers.io())
            .doOnNext {
                phoneNumber = it
                // The number is kept for verifyCodeSubject, which pairs it with the code the user
                // enters.
                loadingState.postValue(LoginActionViewState(null, true))
            }
            .flatMap { phone ->
                userUseCase.requestSmsCode(phone).onErrorResumeNext { error ->
                    loadingState.postValue(LoginActionViewState(error, false))
                    // Ends only this request's inner stream, so the user can submit another
                    // number.
                    Observable.empty<Unit>()
                }
            }
            .doOnNext {
                // A fresh instance holds no value, so the verify screen does not get a result from
                // an earlier attempt.
                smsState = MutableLiveData()
                loadingState.postValue(LoginActionViewState(null, false))
            }
            .map { LoginViewState("VerifyCode", canBack = true) }
            .autoDispose(this)
            .subscribe(::postViewState)

        wechatCodeSubject.observeOn(Schedulers.io())
            .doOnNext { loadingState.postValue(LoginActionViewState(null, true)) }
            .flatMap { code ->
                val provider = userUseCase.remoteApi
                // The response passes through UserInfoConsumer before UserInfoMapper turns it into
                // the emitted User.
                val login: Observable<User> = provider.api.loginWechat(code)
                    .onErrorResumeNext(SingleErrorMapperV2)
                    .doOnSuccess(UserInfoConsumer(userUseCase))
                    .flatMapObservable(UserInfoMapper)
                login.onErrorResumeNext { error ->
                    loadingState.postValue(LoginActionViewState(error, false))
                    Observable.empty<User>()
                }
            }
            .doOnNext {
                user = it
                loadingState.postValue(LoginActionViewState(null, false))
            }
            .doAfterNext { reportIfInitialized(it, "wechat") }
            .map { toViewState(it.stage!!) }
            .autoDispose(this)
            .subscribe(::postViewState)

        // A resend reports progress and errors on smsState and never changes the screen.
        reGetSmsSubject.observeOn(Schedulers.io())
            .doOnNext { smsState.postValue(LoginVerifyViewState(null, true)) }
            .flatMap { phone ->
                userUseCase.requestSmsCode(phone).onErrorResumeNext { error ->
                    smsState.postValue(LoginVerifyViewState(error, false))
                    Observable.empty<Unit>()
                }
            }
            .map { LoginVerifyViewState(null, false, true) }
            .autoDispose(this)
            .subscribe { smsState.postValue(it) }

        // No observeOn here, so the back state is posted on whatever thread calls onNext.
        backInputPhoneSubject
            .map { LoginViewState("", isBack = true) }
            .autoDispose(this)
            .subscribe(::postViewState)

        // Codes that arrive before any phone number was requested are dropped by the filter.
        verifyCodeSubject.observeOn(Schedulers.io())
            .filter { phoneNumber != null }
            .map { Pair(phoneNumber!!, it) }
            .doOnNext { smsState.postValue(LoginVerifyViewState(null, true)) }
            .flatMap { pair ->
                val provider = userUseCase.remoteApi
                // The flag is only sent when set, otherwise left out
                val flag: Boolean? = if (FakeLocationStore.isDev) true else null
                // WeChat users bind this number to their account; everyone else logs in with it,
                // and each route has its own consumer and mapper.
                val result: Observable<User> = if (isWechatLogin) {
                    provider.api.bindPhoneNumber(pair.first, pair.second, flag)
                        .onErrorResumeNext(SingleErrorMapperV2)
                        .doOnSuccess(UserUpdateConsumer(userUseCase))
                        .flatMapObservable(UserMapper)
                } else {
                    provider.api.loginSms(pair.first, pair.second, flag)
                        .onErrorResumeNext(SingleErrorMapperV2)
                        .doOnSuccess(UserInfoRefreshConsumer(userUseCase))
                        .flatMapObservable(AccessTokenMapper)
                }
                result.onErrorResumeNext { error ->
                    smsState.postValue(LoginVerifyViewState(error, false))
                    Observable.empty<User>()
                }
            }
            .doOnNext { smsState.postValue(LoginVerifyViewState(null, false)) }
            .doAfterNext { reportIfInitialized(it, if (isWechatLogin) "wechat" else "sms") }
            .map { toViewState(it.stage!!) }
            .autoDispose(this)
            .subscribe(::postViewState)

        // Moves to the avatar screen only once profileRequest is set; a new bindPhoneState drops
        // the value from a previous upload.
        gotoAvatarSubject.observeOn(Schedulers.io())
            .filter { profileRequest != null }
            .doOnNext { bindPhoneState = MutableLiveData() }
            .map { LoginViewState("UploadAvatar", canBack = true) }
            .autoDispose(this)
            .subscribe(::postViewState)

        uploadAvatarSubject.observeOn(Schedulers.io())
            .doOnNext {
                // Set before uploading, so reportIfInitialized passes true for users who finish
                // through this step.
                needsProfileSetup = true
                bindPhoneState.postValue(LoginActionViewState(null, true))
            }
            .flatMap { url ->
                val upload: Observable<UploadRespone> = if (url.startsWith("http")) {
                    val provider = userUseCase.remoteApi
                    provider.api.uploadFile(url, MediaType.Image.value)
                        .onErrorResumeNext(SingleErrorMapperV2)
                        .toObservable()
                } else {
                    // The MIME type comes from the extension, falling back to image/jpeg; for
                    // example "/sdcard/a.png" yields "image/png", and a path with no known
                    // extension is sent as "image/jpeg".
                    val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url)
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(fileExtensionFromUrl) ?: "image/jpeg"
                    userUseCase.uploadFile(File(url), mimeType)
                }
                // An upload failure posts the error and emits nothing, so updateProfile is never
                // called for it.
                upload
                    .onErrorResumeNext { error ->
                        bindPhoneState.postValue(LoginActionViewState(error, false))
                        Observable.empty<UploadRespone>()
                    }
                    .flatMap { response ->
                        val request = profileRequest!!
                        // Replaces any earlier avatars with a single entry, the name the upload
                        // response returned.
                        request.avatars = listOf(response.fileName!!)
                        userUseCase.updateProfile(request).onErrorResumeNext { error ->
                            bindPhoneState.postValue(LoginActionViewState(error, false))
                            Observable.empty<User>()
                        }
                    }
            }
            .doAfterNext { reportIfInitialized(it, if (isWechatLogin) "wechat" else "sms") }
            .doOnNext { bindPhoneState.postValue(LoginActionViewState(null, false)) }
            .map { toViewState(it.stage!!) }
            .autoDispose(this)
            .subscribe(::postViewState)
    }
}
