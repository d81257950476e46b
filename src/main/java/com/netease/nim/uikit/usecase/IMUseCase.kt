/*
 * Provides the coin summary and gift list as j31 values from banliaoProvider, with gifts held in
 * the "im" cache under giftCacheKey.
 */
package com.netease.nim.uikit.usecase

import com.evrano.sanaig.library.model.CoinSummary
import com.evrano.sanaig.library.model.Gift
import com.umeng.umzid.pro.c80
import com.umeng.umzid.pro.cs
import com.umeng.umzid.pro.j31
import com.umeng.umzid.pro.j61
import com.umeng.umzid.pro.j81
import com.umeng.umzid.pro.l31
import com.umeng.umzid.pro.lr
import com.umeng.umzid.pro.nr
import com.umeng.umzid.pro.y51
import com.umeng.umzid.pro.y70

class IMUseCase {
    private val banliaoProvider = cs()
    private val cache = y70.b("im")
    private val giftCacheKey = "kGift"

    fun getCoinSummary(): j31<CoinSummary> {
        return banliaoProvider.a.y().o(lr.a)
    }

    fun getGiftList(): j31<List<Gift>> {
        val cachedGiftListJson = cache.c(giftCacheKey)
        // A null or empty cached value counts as a miss and goes to refreshGiftList; otherwise the
        // value is converted by c80 and wrapped by j61 without calling banliaoProvider.
        return if (cachedGiftListJson.isNullOrEmpty()) {
            refreshGiftList()
        } else {
            val giftList: List<Gift> = c80.a(cachedGiftListJson, c80.c(Gift::class.java))
            j61<List<Gift>>(giftList)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun refreshGiftList(): j31<List<Gift>> {
        // Can be called directly whatever the cache holds, and its f step hands each result to
        // cache.d under giftCacheKey.
        return banliaoProvider.a.n()
            .o(nr.a)
            .n(j81.b)
            // cache the fetched list as JSON
            .f { cache.d(giftCacheKey, c80.d(it)) }
            // on error, fall back to an empty stream
            .o { y51.a as l31<List<Gift>> }
    }
}
