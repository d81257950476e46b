/*
 * Adds identity headers to each outgoing request and applies per-request timeouts. The User-Agent
 * string is built once, at construction, from the app version name and code, the OS release, the
 * device model and the stored channel, and is then reused for every request. In intercept, timeout
 * values arrive as pseudo-headers; they are removed from the request and turned into chain
 * timeouts before the request proceeds with the X-UID, X-UDID and User-Agent headers.
 */
package app.network.interceptor

import android.content.pm.PackageManager
import android.os.Build
import app.storage.ChannelSettings
import app.storage.UserSession
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.StringUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class HeaderInterceptor : Interceptor {

    /**
     * Format is Sanaig/<versionName>.<versionCode> Android/<release> (<model>;<channel>). For
     * example, name 2.1, code 15, release 13, model "AB 12" and channel main give Sanaig/2.1.15
     * Android/13 (AB12;main).
     */
    val userAgent: String

    init {
        val builder = StringBuilder("Sanaig/")
        builder.append(AppUtils.getAppVersionName())
        builder.append('.')
        // Stays -1 when the package name is blank or the lookup throws, so the version then reads
        // as <name>.-1.
        var versionCode = -1
        val packageName = Utils.getApp().packageName
        if (!StringUtils.isSpace(packageName)) {
            try {
                val packageInfo = Utils.getApp().packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        builder.append(versionCode)
        builder.append(" Android/")
        builder.append(Build.VERSION.RELEASE)
        builder.append(" (")
        var model = Build.MODEL
        if (null == model) {
            model = ""
        }
        // Drops leading and trailing control characters and removes all inner whitespace, so the
        // model adds no spaces inside the parentheses.
        builder.append(model.trim { it <= ' ' }.replace("\\s*".toRegex(), ""))
        builder.append(';')
        builder.append(ChannelSettings.getChannel())
        builder.append(')')
        userAgent = builder.toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var timeoutChain = chain
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        val connectValue = original.header("CONNECT_TIMEOUT")
        val readValue = original.header("READ_TIMEOUT")
        val writeValue = original.header("WRITE_TIMEOUT")

        // Per-request timeouts arrive as headers: strip them and apply them to the chain
        try {
            if (connectValue != null) {
                requestBuilder.removeHeader("CONNECT_TIMEOUT")
                // A non-numeric value makes toInt throw. The catch below then skips the remaining
                // timeout headers, which stay on the request.
                timeoutChain = timeoutChain.withConnectTimeout(connectValue.toInt(), TimeUnit.SECONDS)
            }
            if (readValue != null) {
                requestBuilder.removeHeader("READ_TIMEOUT")
                timeoutChain = timeoutChain.withReadTimeout(readValue.toInt(), TimeUnit.SECONDS)
            }
            if (writeValue != null) {
                requestBuilder.removeHeader("WRITE_TIMEOUT")
                timeoutChain = timeoutChain.withWriteTimeout(writeValue.toInt(), TimeUnit.SECONDS)
            }
        } catch (ignore: Exception) {
        }
        // X-UID is sent only once a user is loaded, since uid is empty otherwise.
        if (!UserSession.uid.isBlank()) {
            requestBuilder.addHeader("X-UID", UserSession.uid)
        }

        requestBuilder.addHeader("X-UDID", DeviceUtils.getUniqueDeviceId())
        // header() replaces any existing User-Agent instead of appending a second value.
        requestBuilder.header("User-Agent", userAgent)
        val request = requestBuilder.build()
        // Proceeds on the chain that carries the applied timeouts, not on the original chain.
        return timeoutChain.proceed(request)
    }
}
