/*
 * Holds the app-wide session state and drives two Rx schedules: a location heartbeat every 15 s,
 * built by startHeartbeat, and a scene timer every 5 s, built by startHeartbeatSchedule. Location
 * fixes arrive through the AMap listener or as a fake fix. They update currentLocation and
 * UserSession, start the location heartbeat on the first fix, and then answer the callbacks queued
 * by requestLocation. Each schedule ends when -1 is pushed into its subject; logout does this for
 * both, and going to the background does it for the timer. The init block wires event-bus
 * listeners for login, logout and location changes, plus an app status listener that restarts the
 * timer after a short stay in the background.
 */
package app.session

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import app.crash.report.CrashReporter
import app.data.remote.ObservableErrorMapperS2
import app.data.remote.SceneRepository
import app.storage.ChannelSettings
import app.storage.ErrorConsumer
import app.storage.FakeLocationStore
import app.storage.RemoteConfigConsumer
import app.storage.RemoteConfigStore
import app.storage.UserSession
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.library.model.SLocation
import com.evrano.sanaig.library.network.model.request.HeartBeatRequest
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SessionManager {

    companion object {
        /**
         * Created eagerly when the companion is first touched, so that access runs the init block
         * with its network call and listeners.
         */
        val INSTANCE: SessionManager = SessionManager()
        val NULL_INSTANCE: SessionManager? = null

        @JvmStatic
        fun startHeartbeatSchedule(session: SessionManager) {
            // A fresh subject is needed because the old chain has already ended once takeWhile saw
            // -1.
            session.heartbeatSubject = PublishSubject.create<Long>()
            // The interval emits 0 at once and then every 5 s. throttleFirst drops items that
            // arrive within 2 s of one it passed, and the flatMap posts TIMER at most once per
            // random gap.
            session.heartbeatSubject
                .mergeWith(Observable.interval(0, 5, TimeUnit.SECONDS))
                .takeWhile(NonSentinelLongFilter)
                .throttleFirst(2, TimeUnit.SECONDS)
                .filter(SessionActiveFilter(session))
                .subscribeOn(Schedulers.io())
                .flatMap(HeartbeatTimerMapper(session))
                .subscribe(UpdateTimestampConsumer(session), Functions.ON_ERROR_MISSING)
        }
    }

    /**
     * Callbacks waiting for the next fix. The list is guarded by synchronizing on itself, and it
     * is cleared after each fix or failure, so each added callback is answered once.
     */
    val pendingLocationCallbacks = ArrayList<(SLocation?) -> Unit>()
    val remoteRepository = SceneRepository()
    val userRepository = UserRepository()
    /**
     * Starts from the stored location. The init block may swap in the hometown location, and
     * fixes, fake locations and LocationChange events overwrite it.
     */
    var currentLocation: SLocation? = UserSession.location
    val application: Application = Utils.getApp()

    /**
     * Stop-signal subjects: a -1 ends the chain built on each one through takeWhile. Both are var
     * because every start builds a new one.
     */
    var locationSubject = PublishSubject.create<Long>()
    var heartbeatSubject = PublishSubject.create<Long>()

    /**
     * Set by startHeartbeat; the location listener starts the location heartbeat only while this
     * is false.
     */
    var heartbeatStarted = false

    /**
     * Read by the timer filters. This class only sets it to false, on logout and after more than
     * five minutes in the background.
     */
    var needsHeartbeat: Boolean = false
    var lastForegroundTime: Date? = null
    var backgroundTime: Date? = null
    /**
     * Time of the last successful location heartbeat; a tick less than 110 s after it is skipped.
     * It is cleared on logout, so the first tick after the next login sends at once.
     */
    var lastHeartBeatTime: Date? = null
    var isInBackground: Boolean = false
    /**
     * Together these space the TIMER posts. The gap starts at 0, so the first check never holds a
     * post back.
     */
    var lastRequestTime: Date? = null
    var requestIntervalSeconds = 0L


    /**
     * Answers fixes from AMap, and the fake location where AMap does not run (requestLocation).
     */
    val locationListener = object : AMapLocationListener {
            override fun onLocationChanged(loc: AMapLocation) {
                // errorCode 0 means a successful fix. Any other code takes the failure branch,
                // which answers every waiting callback with null.
                if (loc.errorCode == 0) {
                    val newCity = loc.city
                    if (!newCity.isBlank()) {
                        UserSession.city = newCity
                    } else {
                        UserSession.city = ""
                    }

                    currentLocation = SLocation(
                        loc.latitude,
                        loc.longitude
                    )

                    // A fake location overrides the real fix and the city, including the synthetic
                    // fix built in requestLocation.
                    if (FakeLocationStore.fakeLocation != null) {
                        currentLocation = FakeLocationStore.fakeLocation
                        UserSession.city = "Fake"
                    }

                    // Sync
                    UserSession.location = currentLocation
                    var delay = 0L
                    // On the first fix the location heartbeat starts and the callbacks run 100 ms
                    // later; otherwise they are posted with no delay.
                    if (!heartbeatStarted) {
                        this@SessionManager.startHeartbeat()
                        delay += 100L
                    }
                    // A Handler built with no arguments uses the calling thread's looper, so the
                    // callbacks run on the thread that delivered the fix.
                    Handler().postDelayed({
                        synchronized(pendingLocationCallbacks) {
                            pendingLocationCallbacks.forEach { it(currentLocation!!) }
                            pendingLocationCallbacks.clear()
                        }
                    }, delay)
                    Timber.d(GsonUtils.toJson(currentLocation))

                } else {
                    //定位失败
                    Timber.e((("getLocation error, errCode: " + loc.errorCode + ", errInfo: ").toString() + loc.errorInfo))
                    synchronized(pendingLocationCallbacks) {
                        pendingLocationCallbacks.forEach { it(null) }
                        pendingLocationCallbacks.clear()
                    }
                }
            }
        }

    /**
     * Built on first use by requestLocation. It asks for one high-accuracy fix with the latest
     * location, a 10 s HTTP timeout and mock locations allowed, and it reports to
     * locationListener.
     */
    val locationClient: AMapLocationClient by lazy {
        val client = AMapLocationClient(application.applicationContext)
        val clientOption = AMapLocationClientOption()
        clientOption.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        clientOption.isOnceLocationLatest = true
        clientOption.isOnceLocation = true
        clientOption.httpTimeOut = 10_000L
        clientOption.isMockEnable = true
        client.setLocationOption(clientOption)
        client.setLocationListener(locationListener)
        client
    }

    init {

        // Hometown mode replaces the stored location, but only when a hometown location is saved.
        if (UserSession.isUseHomeTownLocation && UserSession.homeTownLocation != null) {
            currentLocation = UserSession.homeTownLocation
        }

        // The launch date is saved as a string on construction and again each time the app returns
        // to the foreground.
        val dateStr = TimeUtils.date2String(TimeUtils.getNowDate())
        ChannelSettings.spUtils.put("kLaunchDate", dateStr)

        //load config
        RemoteConfigStore.sceneRepository.api.getRemoteConfig()
            .onErrorResumeNext(ObservableErrorMapperS2)
            .subscribe(RemoteConfigConsumer, ErrorConsumer)

        // 登录成功通知
        LiveEventBus
            .get<Any>("LoginCompletedEvent")
            .observeForever {
                // The payload is the map posted by UserRepository.login; any other payload counts
                // as an existing user. Example: a map with LoginNewUser true, a male gender and
                // kWelcomeCard true marks the new-user page to be shown.
                val userIsNew = if (it is Map<*, *>) it["LoginNewUser"] as Boolean else false
                // 欢迎页
                if (userIsNew) {
                    if (UserSession.gender == Gender.MALE) {
                        if (RemoteConfigStore.kv?.getBoolean("kWelcomeCard", false) ?: false) {
                            UserSession.isShowNewUserPage = true
                        }
                    }
                }
                //重新获取定位
                refreshLocation()
            }
        // 登出通知
        LiveEventBus
            .get<Any>("LogoutEvent")
            .observeForever {
                // The -1 ends both schedules through their takeWhile filters. Clearing
                // lastHeartBeatTime keeps the 110 s check from skipping the next login's first
                // tick.
                locationSubject.onNext(-1L)
                heartbeatSubject.onNext(-1L)
                this.needsHeartbeat = false
                lastHeartBeatTime = null
            }
        // 定位变化通知
        LiveEventBus.get("LocationChange", SLocation::class.java)
            .observeForever { newLoc ->
                currentLocation = newLoc
            }

        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                this@SessionManager.apply {
                    val dateStr = TimeUtils.date2String(TimeUtils.getNowDate())
                    ChannelSettings.spUtils.put("kLaunchDate", dateStr)

                    // Nothing happens if the app never went to the background. Example: back after
                    // 3 minutes, 3 ≤ 5, so the request time is set to now and the timer restarts,
                    // waiting out the current gap before it posts. After 6 minutes, needsHeartbeat
                    // goes false instead.
                    backgroundTime?.let {
                        if (userRepository.isUserInitialized()) {
                            if (abs(TimeUtils.getTimeSpanByNow(it, 60000)) > 5) {
                                //后台超过5分钟
                                needsHeartbeat = false
                            } else {
                                lastRequestTime = Date()
                                startHeartbeatSchedule(this)
                            }
                        }
                    }
                }
            }

            override fun onBackground(activity: Activity?) {
                backgroundTime = Date()
                // Ends only the five-second timer; the location heartbeat keeps running.
                heartbeatSubject.onNext(-1L)
            }
        })
    }

    fun requestLocation(done: ((SLocation?) -> Unit)?) {
        //模拟位置
        if (UserSession.isUseHomeTownLocation) {
            // Hometown mode answers at once with the stored hometown location, without asking
            // AMap.
            done?.invoke(UserSession.homeTownLocation)
            return
        }

        // Without fine-location permission on API 23 and above, it returns without calling done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            //没有定位权限
            return
        }

        // A null done still asks for a fix; refreshLocation uses this to update the location only.
        if (done != null) {
            synchronized(pendingLocationCallbacks) {
                pendingLocationCallbacks.add(done)
            }
        }
        // AMap takes no fix where its location service cannot run (e.g. on a JVM); a fake location
        // from FakeLocationStore then answers as a successful fix.
        if (FakeLocationStore.fakeLocation != null) {
            locationListener.onLocationChanged(AMapLocation("fake").apply { errorCode = 0; city = "" })
        } else {
            // The client is set to one-shot mode, so each call yields one fix or one error on the
            // listener.
            locationClient.startLocation()
        }
    }

    /**
     * Location-report stream: ticks every 15 s until a -1 arrives on locationSubject. Every call
     * ends the previous stream with a -1, then builds a new subject and a new subscription.
     */
    fun startHeartbeat() {
        // Once this is set, later fixes no longer start the location heartbeat from the listener.
        heartbeatStarted = true

        locationSubject.onNext(-1L)
        locationSubject = PublishSubject.create<Long>()
        // The interval emits 0 at once and then every 15 s. throttleFirst drops items that arrive
        // within 2 s of one it passed.
        locationSubject
            .mergeWith(Observable.interval(0, 15, TimeUnit.SECONDS))
            .takeWhile(NonSentinelTickFilter)
            .throttleFirst(2, TimeUnit.SECONDS)
            .filter {
                // Ticks are skipped until there is a location and the user stage is initialized.
                currentLocation != null && userRepository.isUserInitialized()
            }
            .flatMap {

                lastHeartBeatTime?.let {
                    // Example: a success 100 s ago gives 100 < 110, so this tick sends nothing.
                    // With ticks every 15 s, a heartbeat goes out about every 120 s.
                    if (abs(TimeUtils.getTimeSpanByNow(it, 1000)) < 110) {
                        return@flatMap Observable.empty<Unit>()
                    }
                }

                //调用心跳包
                val req = HeartBeatRequest(currentLocation ?: SLocation(0.0, 0.0))
                // Errors go through the shared mapper and are then handled on the main thread,
                // where an unauthorized error logs the user out. Any error emits nothing, so the
                // ticks go on.
                remoteRepository.api
                    .sendHeartbeat(req)
                    .onErrorResumeNext(ObservableErrorMapperS2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(LoginErrorHandler)
            }
            .subscribe({
                // Runs on the main thread for each successful heartbeat and records its time for
                // the 110 s check and for the crash reporter.
                lastHeartBeatTime = Date()
                CrashReporter.setLastHeartBeatTime(lastHeartBeatTime)
                // While the timer is not wanted, a one-off chain on an io thread passes through
                // ConnectionCheckFilter, StartupRetryMapper and SessionStartConsumer.
                if (!needsHeartbeat) {
                    Observable.just(Unit)
                        .filter(ConnectionCheckFilter(this))
                        .subscribeOn(Schedulers.io())
                        .flatMap(StartupRetryMapper(this))
                        .subscribe(SessionStartConsumer(this))
                }
            }, Functions.ON_ERROR_MISSING)
    }

    /**
     * Called after login. With an initialized user it asks for a fix, and the listener starts the
     * heartbeat on the first one; if a location is already known, it restarts the location
     * heartbeat at once.
     */
    fun refreshLocation() {
        if (userRepository.isUserInitialized()) {
            requestLocation(null)
            if (currentLocation != null) {
                startHeartbeat()
            }
        }
    }

    // Lets ticks through until the -1 stop signal arrives
    object NonSentinelTickFilter : Predicate<Long> {
        override fun test(t: Long): Boolean {
            return t == null || t != -1L
        }
    }

}
