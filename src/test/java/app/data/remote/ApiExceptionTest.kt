/*
 * Checks how ApiException.toApiException maps failures: HTTP errors by their status and by the
 * code field in the JSON body, and socket exceptions thrown before any response.
 */
package app.data.remote

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import com.evrano.sanaig.AppTest
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.UnknownHostException

class ApiExceptionTest : AppTest() {

    /**
     * Builds a retrofit HttpException from a status and a JSON body, as a failed call raises it.
     */
    private fun http(code: Int, body: String) = ApiException.toApiException(
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))
    )

    @Test
    fun serverCodesBecomeTheirTexts() {
        assertEquals("手机号已经被其他账号绑定", http(400, """{"code":400012}""").message)
        assertEquals(ApiException.InsufficientBalanceError, http(400, """{"code":400008}"""))
        // An unknown body code and an empty body both fall back to the same generic message.
        assertEquals("未知错误，请升级后重试", http(400, """{"code":1}""").message)
        assertEquals("未知错误，请升级后重试", http(400, "").message)
        assertEquals(ApiException.UnauthorizedError("账号已注销"), http(401, """{"code":401005}"""))
        assertEquals("登录已过期，请重新登录", http(401, """{"code":401001}""").message)
        assertEquals("服务暂时不可用，请稍后重试", http(503, "").message)
        assertEquals(ApiException.NetworkConnectionError, ApiException.toApiException(ConnectException()))
        // UnknownHostException maps to the timeout error, not to the connection error.
        assertEquals(ApiException.NetworkTimeoutError, ApiException.toApiException(UnknownHostException()))
    }
}
