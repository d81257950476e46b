/*
 * Turns the server API from SceneRepository into RxJava Observables for gifts, coin balance, G2
 * room calls, affinity and reports, and passes most errors through a mapper. The two gift lists
 * are read from preferences when fresh and fetched from the server otherwise. A fetch writes the
 * list and the current time back, so a later read within cacheTime minutes skips the network.
 */
package com.netease.yunxin.nertc.usecase

import app.data.remote.ObservableErrorMapperS2
import app.data.remote.SceneRepository
import app.data.remote.SingleErrorMapperV2
import com.evrano.sanaig.library.model.AffinityInfo
import com.evrano.sanaig.library.model.CoinSummary
import com.evrano.sanaig.library.model.G2Bill
import com.evrano.sanaig.library.model.G2Duration
import com.evrano.sanaig.library.model.G2Token
import com.evrano.sanaig.library.model.G2Type
import com.evrano.sanaig.library.model.Gift
import com.evrano.sanaig.library.network.model.request.JoinG2RoomRequest
import com.evrano.sanaig.library.network.model.request.QuitG2RoomRequest
import com.evrano.sanaig.library.network.model.request.SendG2GiftRequest
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.abs

/**
 * Both gift lists are cached under their own JSON and time keys. The AV list uses api.getGifts(true) and
 * the general list api.getGifts(false). All other calls go to the server each time.
 */
class IMUseCase {
    private val banliaoProvider = SceneRepository()
    /**
     * Preferences file named "im" that holds both gift caches as JSON, plus the time each was
     * written.
     */
    private val cache = SPUtils.getInstance("im")
    private val giftCacheKey = "kGift"
    private val giftCacheTimeKey = "kGiftTime"
    private val avGiftCacheKey = "kAVGift"
    private val avGiftCacheTimeKey = "kAVGiftTime"
    /**
     * Cache age limit in minutes, compared with getTimeSpanByNow measured in minute units.
     */
    private val cacheTime = 5

    private fun getServerAVGiftList(): Observable<List<Gift>> {
        // The cache write runs for each emitted list on the io thread chosen by subscribeOn, and
        // stores the list together with the time of writing.
        return banliaoProvider.api.getGifts(true).onErrorResumeNext(ObservableErrorMapperS2).subscribeOn(Schedulers.io()).doOnNext {
            val json = GsonUtils.toJson(it)
            cache.put(avGiftCacheKey, json)
            cache.put(avGiftCacheTimeKey, TimeUtils.getNowString())
        }
    }

    private fun getServerGiftList(): Observable<List<Gift>> {
        // Same as getServerAVGiftList, but with the general gift keys and api.getGifts(false).
        return banliaoProvider.api.getGifts(false).onErrorResumeNext(ObservableErrorMapperS2).subscribeOn(Schedulers.io()).doOnNext {
            val json = GsonUtils.toJson(it)
            cache.put(giftCacheKey, json)
            cache.put(giftCacheTimeKey, TimeUtils.getNowString())
        }
    }

    fun getAVGiftList(): Observable<List<Gift>> {
        // Both values are needed: a missing time, missing JSON or an age of 5 minutes or more goes
        // to the server. Example: a list written 3 minutes ago gives a span of 3, which is under
        // 5, so the cache is used. Because of abs, a timestamp 5 or more minutes in the future
        // also goes to the server.
        val time = cache.getString(avGiftCacheTimeKey)
        val json = cache.getString(avGiftCacheKey)
        // cached list is used while it is younger than cacheTime minutes
        return if (time.isNullOrBlank() || json.isNullOrBlank() || abs(TimeUtils.getTimeSpanByNow(time, 1000 * 60)) >= cacheTime) {
            getServerAVGiftList()
        } else {
            try {
                // The JSON is decoded right here when getAVGiftList is called, not on
                // subscription, and a parse failure falls back to a server fetch.
                Observable.just(GsonUtils.fromJson<List<Gift>>(json, GsonUtils.getListType(Gift::class.java)))
            } catch (e: Throwable) {
                getServerAVGiftList()
            }
        }
    }

    fun getCoinSummary(): Observable<CoinSummary> {
        return banliaoProvider.api.getGoldSummary().onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun getG2Bill(roomId: String): Observable<G2Bill> {
        return banliaoProvider.api.getG2Bill(roomId).onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun getG2Duration(channelType: ChannelType): Observable<G2Duration> {
        // Every channel type other than AUDIO is sent as G2Type.VIDEO.
        val type = when (channelType) {
            ChannelType.AUDIO -> G2Type.AUDIO
            else -> G2Type.VIDEO
        }
        return banliaoProvider.api.getG2Duration(type).onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun getG2Token(uid: Long): Observable<G2Token> {
        return banliaoProvider.api.getG2Token(uid).onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun getGiftList(): Observable<List<Gift>> {
        val time = cache.getString(giftCacheTimeKey)
        val json = cache.getString(giftCacheKey)
        // Same freshness rule as getAVGiftList, using the general gift keys.
        return if (time.isNullOrBlank() || json.isNullOrBlank() || abs(TimeUtils.getTimeSpanByNow(time, 1000 * 60)) >= cacheTime) {
            getServerGiftList()
        } else {
            try {
                Observable.just(GsonUtils.fromJson<List<Gift>>(json, GsonUtils.getListType(Gift::class.java)))
            } catch (e: Throwable) {
                getServerGiftList()
            }
        }
    }

    fun getUserAffinity(userId: String): Observable<AffinityInfo> {
        // Mapped with SingleErrorMapperV2, then turned into an Observable with toObservable.
        return banliaoProvider.api.getAffinity(userId).onErrorResumeNext(SingleErrorMapperV2).toObservable()
    }

    fun joinG2Room(roomId: String, channelType: ChannelType, userId: Long, ownerId: Long, isOwner: Boolean): Observable<Unit> {
        val type = when (channelType) {
            ChannelType.AUDIO -> G2Type.AUDIO
            else -> G2Type.VIDEO
        }
        // Packs the user and owner ids, the mapped type and isOwner into JoinG2RoomRequest.
        return banliaoProvider.api.joinG2Room(roomId, JoinG2RoomRequest(userId, type, ownerId, isOwner)).onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun quitG2Room(roomId: String, userId: Long): Observable<Unit> {
        return banliaoProvider.api.quitG2Room(roomId, QuitG2RoomRequest(userId)).onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun reportUser(userId: String): Observable<Unit> {
        // Converted with toObservable, and no error mapper is applied.
        return banliaoProvider.api.reportAccount(userId).toObservable()
    }

    fun sendG2Gift(roomId: String, giftId: String, accountId: String): Observable<G2Duration> {
        // The reply is read as a G2Duration.
        return banliaoProvider.api.sendG2Gift(roomId, SendG2GiftRequest(giftId, accountId)).onErrorResumeNext(ObservableErrorMapperS2)
    }
}
