package app.core.shared.utils

/** Picker data of the WeChat editor: the affinities a WeChat id can be set to unlock at. */
class UserInfoUtils {
    fun getWeChatAffinityList(): List<String> =
        listOf("100", "200", "300", "500", "1000", "2000", "3000", "5000", "10000")
}
