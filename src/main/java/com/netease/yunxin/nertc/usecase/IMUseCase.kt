package com.netease.yunxin.nertc.usecase

import app.data.remote.ApiErrorMapper
import app.data.remote.ObservableErrorMapperS2
import app.data.remote.SceneRepository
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
import app.lifecycle.d
import app.lifecycle.h
import app.lifecycle.q_2
import kotlin.math.abs
import q.a.a.b.j
import q.a.a.f.e.d.w_2
import q.a.a.h.a

/**
 * Both gift lists are cached under their own JSON and time keys. The AV list uses api.a(true) and
 * the general list api.a(false). All other calls go to the server each time.
 */
class IMUseCase {
    private val banliaoProvider = SceneRepository()
    private val cache = d.b("im")
    private val giftCacheKey = "kGift"
    private val giftCacheTimeKey = "kGiftTime"
    private val avGiftCacheKey = "kAVGift"
    private val avGiftCacheTimeKey = "kAVGiftTime"
    /**
     * Cache lifetime in minutes, checked in getAVGiftList and getGiftList.
     */
    private val cacheTime = 5

    private fun getServerAVGiftList(): j<List<Gift>> {
        // Writes the list JSON and the time under the AV keys, and getAVGiftList reads both back.
        return banliaoProvider.api.getGifts(true).p(ObservableErrorMapperS2).s(a.b_3).f {
            val json = h.d(it)
            cache.d(avGiftCacheKey, json)
            cache.d(avGiftCacheTimeKey, q_2.b())
        }
    }

    private fun getServerGiftList(): j<List<Gift>> {
        // Same as getServerAVGiftList, but with the general gift keys and api.a(false).
        return banliaoProvider.api.getGifts(false).p(ObservableErrorMapperS2).s(a.b_3).f {
            val json = h.d(it)
            cache.d(giftCacheKey, json)
            cache.d(giftCacheTimeKey, q_2.b())
        }
    }

    fun getAVGiftList(): j<List<Gift>> {
        val time = cache.c(avGiftCacheTimeKey)
        val json = cache.c(avGiftCacheKey)
        // cached list is used while it is younger than cacheTime minutes
        return if (time.isNullOrBlank() || json.isNullOrBlank() || abs(q_2.f(time, 1000 * 60)) >= cacheTime) {
            getServerAVGiftList()
        } else {
            try {
                // Any exception while reading the cached JSON falls back to a server fetch, which
                // writes the cache again.
                w_2(h.a(json, h.c(Gift::class.java)) as List<Gift>)
            } catch (e: Throwable) {
                getServerAVGiftList()
            }
        }
    }

    fun getCoinSummary(): j<CoinSummary> {
        return banliaoProvider.api.getGoldSummary().p(ObservableErrorMapperS2)
    }

    fun getG2Bill(roomId: String): j<G2Bill> {
        return banliaoProvider.api.getG2Bill(roomId).p(ObservableErrorMapperS2)
    }

    fun getG2Duration(channelType: ChannelType): j<G2Duration> {
        // Every channel type other than AUDIO maps to G2Type.VIDEO.
        val type = when (channelType) {
            ChannelType.AUDIO -> G2Type.AUDIO
            else -> G2Type.VIDEO
        }
        return banliaoProvider.api.getG2Duration(type).p(ObservableErrorMapperS2)
    }

    fun getG2Token(uid: Long): j<G2Token> {
        return banliaoProvider.api.getG2Token(uid).p(ObservableErrorMapperS2)
    }

    fun getGiftList(): j<List<Gift>> {
        val time = cache.c(giftCacheTimeKey)
        val json = cache.c(giftCacheKey)
        // Same cache rules as getAVGiftList, applied to the general gift keys.
        return if (time.isNullOrBlank() || json.isNullOrBlank() || abs(q_2.f(time, 1000 * 60)) >= cacheTime) {
            getServerGiftList()
        } else {
            try {
                w_2(h.a(json, h.c(Gift::class.java)) as List<Gift>)
            } catch (e: Throwable) {
                getServerGiftList()
            }
        }
    }

    fun getUserAffinity(userId: String): j<AffinityInfo> {
        return banliaoProvider.api.getAffinity(userId).f(ApiErrorMapper).h()
    }

    fun joinG2Room(roomId: String, channelType: ChannelType, userId: Long, ownerId: Long, isOwner: Boolean): j<Unit> {
        // Same mapping as getG2Duration: only AUDIO gives G2Type.AUDIO.
        val type = when (channelType) {
            ChannelType.AUDIO -> G2Type.AUDIO
            else -> G2Type.VIDEO
        }
        return banliaoProvider.api.joinG2Room(roomId, JoinG2RoomRequest(userId, type, ownerId, isOwner)).p(ObservableErrorMapperS2)
    }

    fun quitG2Room(roomId: String, userId: Long): j<Unit> {
        return banliaoProvider.api.quitG2Room(roomId, QuitG2RoomRequest(userId)).p(ObservableErrorMapperS2)
    }

    fun reportUser(userId: String): j<Unit> {
        return banliaoProvider.api.reportAccount(userId).h()
    }

    fun sendG2Gift(roomId: String, giftId: String, accountId: String): j<G2Duration> {
        return banliaoProvider.api.sendG2Gift(roomId, SendG2GiftRequest(giftId, accountId)).p(ObservableErrorMapperS2)
    }
}
