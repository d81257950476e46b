/*
 * Turns any failure from a network call into one case of a sealed error set, where each case
 * supplies a user-facing message through the overridden message getter. toApiException is the
 * entry point. It returns an ApiException unchanged, reads HttpException bodies by status code,
 * and maps connection, timeout, SSL and parse exceptions to fixed cases. toUserMessage parses an
 * error body into ServerError and turns known codes into text. It returns an empty string for
 * unknown codes or failures, and callers treat that as no specific message. NetworkServerError and
 * UnauthorizedError fall back to default text when their reason is empty.
 */
package app.data.remote

import android.util.MalformedJsonException
import com.blankj.utilcode.util.GsonUtils
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import okhttp3.internal.readBomAsCharset
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

/**
 * Unified API exception hierarchy.
 *
 * All network/API errors are mapped to one of these subtypes so that
 * the UI layer can handle them consistently via `when` branches.
 */
sealed class ApiException : Throwable() {

    /**
     * 面向用户的错误提示文案
     */
    override val message: String
        get() = when (this) {
            is NetworkServerError -> if (reason.isNotEmpty()) reason else "服务暂时不可用，请稍后重试"
            is ClientError -> reason
            is RuntimeError -> "程序运行异常，请联系客服"
            is InsufficientBalanceError -> "金币余额不足，请充值"
            is BillCalculationError -> "账单计算未完成，请稍后重试"
            is NetworkConnectionError -> "网络连接异常，请检查网络"
            is NetworkTimeoutError -> "网络连接超时，请重试"
            is UnauthorizedError -> if (reason.isNotEmpty()) reason else "登录已过期，请重新登录"
        }

    /**
     * 服务器返回了错误状态码或错误响应体
     */
    data class NetworkServerError(val reason: String = "") : ApiException()

    /**
     * 客户端请求错误
     */
    data class ClientError(val reason: String = "") : ApiException()

    /**
     * 登录已过期，需要重新登录（401）
     */
    data class UnauthorizedError(val reason: String = "") : ApiException()

    /**
     * 通用程序运行异常
     */
    data class RuntimeError(val reason: String = "") : ApiException()

    /**
     * 余额不足（400008）
     */
    object InsufficientBalanceError : ApiException()

    /**
     * 账单计算未完成
     */
    object BillCalculationError : ApiException()

    /**
     * 网络连接异常
     */
    object NetworkConnectionError : ApiException()

    /**
     * 网络连接超时
     */
    object NetworkTimeoutError : ApiException()

    /**
     * 将任意异常映射为 ApiException
     */
    companion object {

        /**
         * 获取错误码对应的用户提示文案。
         */
        fun toUserMessage(errorBody: String): String {
            // Any failure while logging or parsing, including a body that is not JSON, is caught
            // below and gives "", the same result as an unknown code.
            return try {
                XLog.json(errorBody)
                val gson = GsonUtils.getGson()
                val error = gson.fromJson(errorBody, com.evrano.sanaig.library.network.ServerError::class.java)
                // For example, a body whose code is 400012 gives the phone-already-bound text.
                // Code 400008 is not listed here, so it gives "" and toApiException checks it
                // separately.
                when (error.code) {
                    401005 -> "账号已注销"
                    401006 -> "账号被封禁，如有疑问请联系客服"
                    400014 -> "支付宝账户未绑定，请绑定后重试"
                    400009 -> "无法绑定支付宝"
                    400015 -> "账户没有通过真人认证，请认证后重试"
                    400017 -> "提现金额错误，请选择正确的提现金额"
                    400016 -> "超过提现金额上限"
                    400018 -> "短信发送已到上限，请明日再试"
                    400012 -> "手机号已经被其他账号绑定"
                    400001 -> "验证码输入错误，请重新输入"
                    500002 -> "上传头像失败，请重试"
                    else -> ""
                }
            } catch (e: Throwable) {
                // The exception is logged and swallowed, so callers cannot tell a parse failure
                // from an unlisted code.
                XLog.e(e)
                ""
            }
        }

        fun toApiException(e: Throwable): ApiException {
            // Every input is logged, including ones that are already ApiException.
            XLog.e(e)

            // 已经是 ApiException 则直接返回
            if (e is ApiException) return e

            // Branches are tried in order, so a throwable matching several types takes the first
            // case listed.
            return when (e) {
                is HttpException -> {
                    // response() may be null, and then statusCode is null and the else branch
                    // below is taken.
                    val response = e.response()
                    val statusCode = response?.raw()?.code
                    // The error body is read once and closed by use. Its charset comes from
                    // Content-Type, defaults to UTF-8, and a byte-order mark overrides it.
                    val bodyString = response?.errorBody()?.let { body ->
                        val source = body.source()
                        source.use {
                            val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                            it.readString(it.readBomAsCharset(charset))
                        }
                    }

                    // Only 400, 500 and 401 look at the body. Any other status, including null,
                    // gives an empty reason, which message shows as the generic unavailable text.
                    when (statusCode) {
                        400 -> {
                            if (bodyString != null) {
                                val userMsg = toUserMessage(bodyString)
                                if (userMsg.isNotEmpty()) {
                                    ApiException.NetworkServerError(userMsg)
                                } else {
                                    // 检查是否为余额不足错误
                                    val gson = GsonUtils.getGson()
                                    // The body is parsed again because toUserMessage returns only
                                    // text. runCatching turns a parse failure into null, which
                                    // leads to the upgrade message.
                                    val serverError = runCatching { gson.fromJson(bodyString, com.evrano.sanaig.library.network.ServerError::class.java) }.getOrNull()
                                    if (serverError?.code == 400008) {
                                        InsufficientBalanceError
                                    } else {
                                        ApiException.NetworkServerError("未知错误，请升级后重试")
                                    }
                                }
                            } else {
                                ApiException.NetworkServerError("未知错误，请升级后重试")
                            }
                        }
                        // For 500 and 401, an unlisted code gives an empty reason, so message
                        // shows that case's default text.
                        500 -> ApiException.NetworkServerError(bodyString?.let { toUserMessage(it) } ?: "")
                        401 -> ApiException.UnauthorizedError(bodyString?.let { toUserMessage(it) } ?: "")
                        else -> ApiException.NetworkServerError("")
                    }
                }
                is ConnectException -> NetworkConnectionError
                is ConnectTimeoutException,
                is UnknownHostException,
                is SocketTimeoutException -> NetworkTimeoutError
                is SSLException -> {
                    // SSL 错误，返回服务器异常
                    ApiException.NetworkServerError("SSL 证书错误")
                }
                // 解析异常
                is JsonParseException,
                is JSONException,
                is ParseException,
                is MalformedJsonException -> {
                    // 解析异常，返回程序运行错误
                    ApiException.RuntimeError("解析错误")
                }
                else -> {
                    // An unmatched throwable keeps its own message as reason. RuntimeError.message
                    // always returns fixed text, so this reason is seen only by reading reason
                    // directly.
                    e.message?.let { RuntimeError(it) } ?: RuntimeError("程序运行异常，请联系客服")
                }
            }
        }
    }
}
