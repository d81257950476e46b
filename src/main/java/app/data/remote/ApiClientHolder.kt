/*
 * Builds, once per process, the Retrofit service exposed as api, combining an OkHttp client with
 * timeouts and two interceptors, a Gson with custom enum and number adapters, and a base URL
 * chosen at init. The JVM runs the init block on the first access to the object, so the client,
 * converter and host are fixed from then on.
 */
package app.data.remote

import app.network.interceptor.AuthInterceptor
import app.network.interceptor.HeaderInterceptor
import app.storage.FakeLocationStore
import com.evrano.sanaig.library.utils.gson.DoubleTypeAdapter
import com.evrano.sanaig.library.utils.gson.EnumTypeAdapterFactory
import com.evrano.sanaig.library.utils.gson.FloatTypeAdapter
import com.evrano.sanaig.library.utils.gson.IntegerTypeAdapter
import com.evrano.sanaig.library.utils.gson.LongTypeAdapter
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClientHolder {

    val api: ApiService

    init {
        // Connecting times out after 10 s, and reads and writes after 15 s each. On every request
        // the interceptors run in the order they were added, HeaderInterceptor before
        // AuthInterceptor.
        val apiClient = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(AuthInterceptor())
            .build()
        // Integer is registered for the boxed class, while Double, Long and Float are registered
        // for their primitive types, and each adapter applies only to fields of exactly that type.
        val gson = GsonBuilder().registerTypeAdapterFactory(EnumTypeAdapterFactory())
            .registerTypeAdapter(Integer::class.java, IntegerTypeAdapter())
            .registerTypeAdapter(java.lang.Double.TYPE, DoubleTypeAdapter())
            .registerTypeAdapter(java.lang.Long.TYPE, LongTypeAdapter())
            .registerTypeAdapter(java.lang.Float.TYPE, FloatTypeAdapter())
            .create()
        // Read once at init, so later changes to isDev do not switch hosts. The system property
        // sanaig.api.url, when set, points the client at another server (e.g. a local stand-in).
        val baseUrl = System.getProperty("sanaig.api.url") ?:
            if (FakeLocationStore.isDev) "https://api-dev.sample-app.example" else "https://api.sample-app.example"
        val apiBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(apiClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        // The call adapter lets ApiService methods return RxJava 3 types such as Single and
        // Observable.
        api = apiBuilder.create(ApiService::class.java)
    }
}
