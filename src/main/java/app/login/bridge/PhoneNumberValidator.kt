package app.login.bridge

import com.blankj.utilcode.util.RegexUtils
import io.reactivex.rxjava3.functions.Function

/**
 * The entered text is a mobile number: 11 digits starting with 1.
 */
object PhoneNumberValidator : Function<CharSequence, Boolean> {
    override fun apply(text: CharSequence): Boolean = RegexUtils.isMobileSimple(text)
}
