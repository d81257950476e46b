/*
 * Wraps the remote API for account, profile, WeChat, invite, upload and contact calls, and returns
 * the answers as Observables with errors routed through the shared error mappers. Several calls
 * also write their results into UserSession or its key-value store as a side effect before
 * emitting. storeUserInfo saves the user info and tokens. login signs into IM and posts
 * LoginCompletedEvent, which SessionManager answers by refreshing the location. CoinManager runs a
 * blocking balance check before a paid action.
 */
package app.session

import app.analytics.AnalyticsTracker
import app.chat.signal.LoginCallback
import app.data.remote.ObservableErrorMapperS2
import app.data.remote.SingleErrorMapperV2
import app.data.remote.SceneRepository
import app.data.remote.ApiException
import app.storage.FakeLocationStore
import app.storage.RemoteConfigStore
import app.storage.UserSession
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evrano.sanaig.library.model.AuthSummary
import com.evrano.sanaig.library.model.MyInviteCode
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.model.UserInfo
import com.evrano.sanaig.library.model.UserInvitationInfo
import com.evrano.sanaig.library.model.UserStage
import com.evrano.sanaig.library.model.UserWechatInfo
import com.evrano.sanaig.library.network.model.ContactResponse
import com.evrano.sanaig.library.network.model.UploadRespone
import com.evrano.sanaig.library.network.model.request.UnlockWechatRequest
import com.evrano.sanaig.library.network.model.request.UpdateProfileRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.auth.LoginInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.util.Objects

class UserRepository {
    val remoteApi = SceneRepository()

    /**
     * Single-based calls go through the Single error mapper and are then turned into Observables,
     * so callers always get an Observable back.
     */
    fun getAuthSummary(): Observable<AuthSummary> {
        return remoteApi.api
            .getAuthSummary()
            .onErrorResumeNext(SingleErrorMapperV2)
            .toObservable()
    }

    fun bindWechat(code: String): Observable<Unit> {
        return remoteApi.api
            .bindWechat(code)
            .onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun requestSmsCode(phoneNumber: String): Observable<Unit> {
        // Dev builds pass true as the second argument; otherwise null is sent.
        return remoteApi.api
            .requestSmsCaptcha(phoneNumber, if (FakeLocationStore.isDev) true else null)
            .onErrorResumeNext(SingleErrorMapperV2)
            .toObservable()
    }

    fun getUserProfile(userId: String): Observable<User> {
        return remoteApi.api
            .getProfile(userId)
            .onErrorResumeNext(SingleErrorMapperV2)
            .toObservable()
    }

    /** The own info (no user id) is kept in UserSession for the WeChat editor to show first. */
    fun getWechatInfo(userId: String?): Observable<UserWechatInfo> {
        return remoteApi.api.getWechatInfo(userId).onErrorResumeNext(ObservableErrorMapperS2)
            .doOnNext { if (userId == null) UserSession.setWechatInfo(it) }
    }

    fun setUnlockWechat(wechat: String, affinity: Int): Observable<UserWechatInfo> {
        // The request takes affinity first and then the WeChat id. The answer replaces the cached
        // own info.
        return remoteApi.api.setUnlockWechat(UnlockWechatRequest(affinity, wechat)).onErrorResumeNext(ObservableErrorMapperS2)
            .doOnNext { UserSession.setWechatInfo(it) }
    }

    fun deleteWechatInfo(): Observable<Unit> {
        // The cached own info is cleared only when the server answers with an item.
        return remoteApi.api.deleteWechatInfo().onErrorResumeNext(ObservableErrorMapperS2)
            .doOnNext { UserSession.setWechatInfo(null) }
    }

    fun getDedicatedUserWechatInfo(userId: String): Observable<UserWechatInfo> =
        remoteApi.api.getDedicatedUserWechatInfo(userId).onErrorResumeNext(ObservableErrorMapperS2)

    /**
     * A change the server took is counted in the record SetSpecialWechatAffinityActivity checks
     * before the next one: {userId: time, userId_C: count}.
     */
    fun setDedicatedUserUnlock(userId: String, affinity: Int): Observable<UserWechatInfo> {
        return remoteApi.api.setDedicatedUserUnlock(userId, affinity).onErrorResumeNext(ObservableErrorMapperS2)
            .doOnNext {
                val json = UserSession.kv?.getString("kSpecialAffinityDate1", "") ?: ""
                // A blank entry, or a store that is missing, starts an empty record; when the
                // store is missing, the write below also does nothing.
                val record = if (json.isBlank()) JSONObject() else JSON.parseObject(json)
                record[userId] = System.currentTimeMillis()
                // Example: a record with u1_C at 2 becomes u1 = now and u1_C = 3. getIntValue
                // gives 0 for a missing count, so the first change stores 1.
                record["${userId}_C"] = record.getIntValue("${userId}_C") + 1
                UserSession.kv?.putString("kSpecialAffinityDate1", record.toJSONString())
            }
    }

    fun getBindInviteCode(): Observable<UserInvitationInfo> =
        remoteApi.api.getBindInviteCode().onErrorResumeNext(ObservableErrorMapperS2)

    fun getMyInviteCode(): Observable<MyInviteCode> =
        remoteApi.api.getMyInviteCode().onErrorResumeNext(ObservableErrorMapperS2)

    fun submitInviteCode(code: String): Observable<UserInvitationInfo> =
        remoteApi.api.submitInviteCode(code).onErrorResumeNext(ObservableErrorMapperS2)

    /** A registration that reached the initialized stage goes to analytics. */
    fun reportRegister(isNewUser: Boolean, channel: String) {
        AnalyticsTracker.instance.trackEvent("sign_up", mapOf("new_user" to isNewUser, "channel" to channel))
    }

    /**
     * The user counts as initialized only when the stored user type name resolves to the
     * INITIALIZED stage. The heartbeat, the timer and the location refresh all check this.
     */
    fun isUserInitialized(): Boolean {
        val userType = UserSession.userTypeName
        return UserStage.fromName(userType) == UserStage.INITIALIZED
    }

    fun login(isNewUser: Boolean, method: String) {
        // kShowRedPack is set only for new users and is never cleared here.
        if (isNewUser) {
            UserSession.kv?.putBoolean("kShowRedPack", true)
        }
        val info = LoginInfo(UserSession.uid, UserSession.imToken)
        Timber.d("login info user_id = ${UserSession.uid}")
        // The IM login result goes to LoginCallback. LoginCompletedEvent is posted right away,
        // without waiting for that callback.
        NimUIKit.login(info, LoginCallback())

        // SessionManager reads LoginNewUser from this map, so this key must match the one it
        // reads.
        LiveEventBus.get<Any>("LoginCompletedEvent").post(
            mapOf<String, Any>(
                "LoginNewUser" to isNewUser,
                "LoginMethod" to method
            )
        )
    }

    fun storeUserInfo(info: UserInfo) {

        // The whole info is cached first, and then each token is written on its own. If a write
        // throws, an empty string is written to that key instead.
        UserSession.userInfo = info

        val accessToken = info.accessToken
        try {
            UserSession.kv?.encode("kAccessToken", accessToken)
        } catch (e: Exception) {
            UserSession.kv?.encode("kAccessToken", "")
        }

        val imToken = info.imToken
        try {
            UserSession.kv?.encode("kImToken", imToken)
        } catch (e: Exception) {
            UserSession.kv?.encode("kImToken", "")
        }

    }

    fun updateProfile(req: UpdateProfileRequest): Observable<User> {
        // The returned user is merged into the cached info before it is emitted.
        return remoteApi.api
            .updateProfile(req)
            .onErrorResumeNext(SingleErrorMapperV2)
            .doOnSuccess { mergeUserInfo(it) }
            .flatMapObservable(UserWrapMapper)
    }

    fun mergeUserInfo(user: User) {
        // Keeps the tokens and other fields and swaps only the user; when no info is cached, this
        // stays null.
        UserSession.userInfo = UserSession.userInfo?.copy(
            user = user
        )
    }

    object UserWrapMapper : Function<User, Observable<User>> {
        override fun apply(t: User): Observable<User> {
            // A null item fails with a NullPointerException carrying the message "item is null".
            return Observable.just(Objects.requireNonNull(t, "item is null"))
        }
    }

    /** Coin checks against the wallet before a paid action. */
    object CoinManager {
        /**
         * Whether the wallet holds the price of [kind] ("call": a minute of video call, from the
         * remote config); if not, the recharge popup opens. The server takes the coins as they are spent.
         */
        fun consumeCoin(kind: String): Boolean {
            // Only "call" has a price, read as a string from the remote config. Any other kind, or
            // a missing or non-numeric value, costs 0.
            val price = (if (kind == "call") RemoteConfigStore.kv?.getString("kVideoCallCoin", null) else null)?.toLongOrNull() ?: 0L
            // blockingFirst holds the calling thread until the balance arrives. A failed call or a
            // non-numeric amount counts as 0.
            val balance = ChargeRepository().coinSummary().subscribeOn(Schedulers.io()).map { it.totalAmount?.toLongOrNull() ?: 0L }
                .onErrorReturnItem(0L).blockingFirst()
            // Example: a price of 10 with a balance of 25 passes. A price of 0 with a balance of 0
            // fails, because a zero balance never passes.
            if (balance >= price && balance > 0) return true
            ARouter.getInstance().build("/app/popup/charge").withString("chargeSource", "2").navigation()
            return false
        }
    }

    fun uploadFile(file: File, mimeType: String): Observable<UploadRespone> {
        // Goes straight to the repository's upload and emits the Single's result as an Observable,
        // with no error mapping here.
        return remoteApi.uploadFile(file, mimeType).toObservable()
    }

    /** The users this account has affinity with, closest first. */
    fun getFriendList(): Observable<ContactResponse> {
        // Unlike the other calls, errors here are wrapped inline with ApiException.toApiException.
        return remoteApi.api.getFriendList().onErrorResumeNext { e -> Observable.error(ApiException.toApiException(e)) }
    }

    /** The users this account has favourited. */
    fun getFavUserList(): Observable<ContactResponse> {
        return remoteApi.api.getFavUserList().onErrorResumeNext { e -> Observable.error(ApiException.toApiException(e)) }
    }
}
