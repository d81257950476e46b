/*
 * Validates the name and ID number typed on the real-name screen and, when both pass, submits them
 * with the activity's resultType and return URL. The name must not be blank. The ID must match an
 * 18-character pattern, begin with a listed region code and end with the correct check character.
 * Any failure shows a toast and sends nothing. The response reaches AuthResultConsumer or
 * AuthErrorConsumer, which post to resultLiveData for RealNameResultObserver.
 */
package app.inject.main.profile.auth

import android.view.View
import android.widget.EditText
import androidx.collection.SimpleArrayMap
import app.data.remote.SingleErrorMapperV2
import autodispose2.autoDispose
import com.evrano.sanaig.R
import com.evrano.sanaig.library.network.model.request.AuthRealNameRequest
import com.evrano.sanaig.ui.main.profile.auth.RealNameAuthActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils

class RealNameSubmitListener(private val activity: RealNameAuthActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val realName = this.activity.findViewById<EditText>(R.id.tv_real_name_input).text.toString()
        val idCard = this.activity.findViewById<EditText>(R.id.tv_id_card_input).text.toString()
        // Only blankness is checked; the name is sent as typed, without trimming.
        if (realName.isBlank()) {
            ToastUtils.showShort(R.string.profile_real_name_auth_toast_name_empty)
        } else {
            // The pattern requires 18 characters: a first digit from 1 to 9, five digits, a
            // four-digit year starting 1 to 9, a month from 01 to 12, a two-digit day field, three
            // digits, and a final digit, X or x. It checks digit ranges only, not real calendar
            // dates.
            var isValid = idCard.matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$".toRegex())
            if (isValid) {
                // weight holds the multiplier for each of the first 17 digits by position. The
                // weights add up to 100, so the sum is at most 900 and cannot overflow.
                val weight = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
                // validate is indexed by sum % 11, which is always 0 to 10, giving the expected
                // last character.
                val validate = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')
                // 省份代码表为空时先填充
                val cityMap: SimpleArrayMap<String, String> = SimpleArrayMap()
                if (cityMap.isEmpty()) {
                    cityMap.put("11", "北京")
                    cityMap.put("12", "天津")
                    cityMap.put("13", "河北")
                    cityMap.put("14", "山西")
                    cityMap.put("15", "内蒙古")
                    cityMap.put("21", "辽宁")
                    cityMap.put("22", "吉林")
                    cityMap.put("23", "黑龙江")
                    cityMap.put("31", "上海")
                    cityMap.put("32", "江苏")
                    cityMap.put("33", "浙江")
                    cityMap.put("34", "安徽")
                    cityMap.put("35", "福建")
                    cityMap.put("36", "江西")
                    cityMap.put("37", "山东")
                    cityMap.put("41", "河南")
                    cityMap.put("42", "湖北")
                    cityMap.put("43", "湖南")
                    cityMap.put("44", "广东")
                    cityMap.put("45", "广西")
                    cityMap.put("46", "海南")
                    cityMap.put("50", "重庆")
                    cityMap.put("51", "四川")
                    cityMap.put("52", "贵州")
                    cityMap.put("53", "云南")
                    cityMap.put("54", "西藏")
                    cityMap.put("61", "陕西")
                    cityMap.put("62", "甘肃")
                    cityMap.put("63", "青海")
                    cityMap.put("64", "宁夏")
                    cityMap.put("65", "新疆")
                    cityMap.put("71", "台湾老")
                    cityMap.put("81", "香港")
                    cityMap.put("82", "澳门")
                    cityMap.put("83", "台湾新")
                    cityMap.put("91", "国外")
                }
                // The first two characters must be one of the codes above; otherwise the ID is
                // rejected without computing the check character.
                if (cityMap.get(idCard.subSequence(0, 2).toString()) != null) {
                    // 前 17 位加权求和后对 11 取模得到校验位
                    var sum = 0
                    for (i in 0 until 17) {
                        // Every character here is a digit because the pattern already matched, so
                        // subtracting '0' yields 0 to 9.
                        sum += (idCard[i] - '0') * weight[i]
                    }
                    // The remainder indexes validate. For example, a sum of 200 gives 200 % 11 =
                    // 2, so the last character must be 'X'. A lowercase 'x' is accepted as well,
                    // as the pattern allows it.
                    val valCodePosition = sum % 11
                    isValid = idCard[17].equals(validate[valCodePosition], ignoreCase = true)
                } else {
                    isValid = false
                }
            }
            // One toast covers every ID failure: pattern, region code or check character.
            if (!isValid) {
                ToastUtils.showShort(R.string.profile_real_name_auth_toast_id_card)
            } else {
                // Loading shown here is dismissed by RealNameResultObserver when any result state
                // arrives.
                activity.showLoading()
                KeyboardUtils.hideSoftInput(this.activity)
                // 获取返回路径
        val queryReturnUrl: String = activity.queryReturnUrl
                val resultType = activity.resultType
                val it = activity.viewModel // RealNameAuthViewModel实例
                // The request carries resultType, the name, the ID number and the return URL
                // together in one call.
                val request = AuthRealNameRequest(resultType, realName, idCard, queryReturnUrl)
                // Errors go through SingleErrorMapperV2 before reaching AuthErrorConsumer.
                // autoDispose ties the subscription to the view model's lifetime.
                it.userUseCase.remoteApi.api.submitRealNameAuth(request)
                    .onErrorResumeNext(SingleErrorMapperV2)
                    .toObservable()
                    .autoDispose(it)
                    .subscribe(
                        AuthResultConsumer(it),
                        AuthErrorConsumer(it)
                    )
            }
        }
    }
}
