/*
 * Stores one-time message tip flags in a multi-process MMKV store, so the same values are seen
 * from every process. Per-account flags are keyed by prefix, hyphen and account id, read as false
 * by default and can only be switched to true. Blank account ids are never written and always read
 * as false. Global flags read as true by default and can be set either way. clearAll wipes every
 * key in this store, so each flag returns to its default. A null kv makes every read return that
 * default and every write do nothing.
 */
package com.netease.nim.uikit.business.session.setting

import com.tencent.mmkv.MMKV

object MessageSetting {
    private val kv = MMKV.mmkvWithID("sanaig-message", MMKV.MULTI_PROCESS_MODE)

    private const val KEY_SHOWREAL_PEOPLE_TIP_PREFIX = "kMsgRPTip"

    private fun getShowRealPeopleTipKey(accid: String): String {
        // Builds the per-account key, for example account "abc" gives "kMsgRPTip-abc".
        return "$KEY_SHOWREAL_PEOPLE_TIP_PREFIX-${accid}"
    }

    private const val KEY_SHOWMALE_FIRST_TIP = "kMsgMaleFirstTip"

    private const val KEY_SHOWMALE_IMAGE_FIRST_TIP = "kMsgMaleImageFirstTip"

    private const val KEY_SHOWFEMALE_FIRST_HITTING_TIP = "kMsgFemaleFirstHittingTip"

    private const val KEY_SHOWFEMALE_FIRST_DIAMOND_TIP = "kMsgFeMaleFirstDiamondTip"

    private fun getShowFeMaleFirstHittingTipKey(accid: String): String {
        return "$KEY_SHOWFEMALE_FIRST_HITTING_TIP-${accid}"
    }

    fun isShowRealPeopleTip(account: String): Boolean {
        // Blank ids are rejected here, so a blank or whitespace id can never match a stored key.
        return if (account.isNotBlank()) {
            kv?.getBoolean(getShowRealPeopleTipKey(account), false) ?: false
        } else false
    }

    fun setShowRealPeopleTip(account: String) {
        if (account.isNotBlank()) {
            kv?.putBoolean(getShowRealPeopleTipKey(account), true)
        }
    }

    /**
     * Defaults to true, so the tip counts as pending until something sets it to false.
     */
    var showMsgMaleFirstTip: Boolean
        get() = kv?.getBoolean(KEY_SHOWMALE_FIRST_TIP, true) ?: true
        set(show) {
            kv?.putBoolean(KEY_SHOWMALE_FIRST_TIP, show)
        }

    var showMsgImageMaleFirstTip: Boolean
        get() = kv?.getBoolean(KEY_SHOWMALE_IMAGE_FIRST_TIP, true) ?: true
        set(show) {
            kv?.putBoolean(KEY_SHOWMALE_IMAGE_FIRST_TIP, show)
        }

    var showMsgFeMaleFirstDiamondTip: Boolean
        get() = kv?.getBoolean(KEY_SHOWFEMALE_FIRST_DIAMOND_TIP, true) ?: true
        set(show) {
            kv?.putBoolean(KEY_SHOWFEMALE_FIRST_DIAMOND_TIP, show)
        }

    /**
     * Same pattern as the real-people tip, but with its own prefix, so the two per-account flags
     * never share a key.
     */
    fun isShowFeMaleFirstHittingTip(account: String): Boolean {
        return if (account.isNotBlank()) {
            kv?.getBoolean(getShowFeMaleFirstHittingTipKey(account), false) ?: false
        } else false
    }

    fun setShowFeMaleFirstHittingTip(account: String) {
        if (account.isNotBlank()) {
            kv?.putBoolean(getShowFeMaleFirstHittingTipKey(account), true)
        }
    }

    fun clearAll() {
        // Removes every key in the "sanaig-message" store, including all per-account entries.
        kv?.clearAll()
    }
}
