package app.main.core.util

import app.core.shared.utils.UserInfoUtils

/** The affinities one user's WeChat can be set to unlock at: none needed, then the common steps. */
class AffinityRepository {
    fun getSpecialWechatAffinityList(): List<String> = listOf("0") + UserInfoUtils().getWeChatAffinityList()
}
