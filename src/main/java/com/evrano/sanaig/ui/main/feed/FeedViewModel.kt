/*
 * Keeps a location-based feed for the view. On creation it reads a saved JSON response on an io
 * thread and posts its items as a cache state, then serves reload and load-more requests from two
 * subjects. Each accepted request sets the shared refreshing, cursor and loading flags on the
 * caller's thread. It then fetches a page on an io thread with the current coordinates and cursor.
 * On a response it saves the page (reloads only), stores the paging info and posts the items. No
 * request passes until updateLocation has set coordinates, and that call fires the first reload
 * itself.
 */
package com.evrano.sanaig.ui.main.feed

import androidx.lifecycle.MutableLiveData
import app.storage.UserSession
import app.data.remote.ObservableErrorMapperS2
import app.session.FeedConfig
import app.feed.fragment.FeedViewState
import app.feed.fragment.LoadFeedErrorHandler
import autodispose2.autoDispose
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.library.model.FeedInfo
import com.evrano.sanaig.library.model.SLocation
import com.evrano.sanaig.library.network.model.FeedResponse
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class FeedViewModel(private val feedUseCase: FeedConfig)
    : BaseViewModel() {
    /**
     * Receives at most one cache state, then one state per fetched page; postValue lets the
     * io-thread subscriptions write it.
     */
    val feedLiveData = MutableLiveData<FeedViewState>()
    val reloadSubject = PublishSubject.create<Unit>()
    val loadMoreSubject = PublishSubject.create<Unit>()
    private var latitude: String? = null
    private var longitude: String? = null
    /**
     * Null makes the next fetch ask for the first page; it is set from each response's pageInfo
     * and cleared by every reload.
     */
    private var cursor: String? = null
    var lastUpdateTime: Long? = null

    private var hasMore = false
    var loading = false
    private var refreshing = false

    init {
        // Emit the cached feed response first, if one can be parsed
        @Suppress("CheckResult")
        val cacheSource = Observable.just(Unit)
            .observeOn(Schedulers.io())
            .flatMap({
                // A missing key, or JSON that fails to parse, yields an empty stream, so no cache
                // state is posted at all.
                val keyValue = feedUseCase.feedLogger.getString(feedUseCase.feedKey, null)
                if (keyValue != null) {
                    try {
                        val response = GsonUtils.getGson()
                                .fromJson(keyValue, FeedResponse::class.java)
                        Observable.just(response)
                    } catch (t: Throwable) {
                        Observable.empty<FeedResponse>()
                    }
                } else {
                    Observable.empty<FeedResponse>()
                }
            })
            .map(FeedListMapper.startListMapper)
        cacheSource
                .autoDispose(this)
                .subscribe(::postCacheItems)

        // Requests are dropped while a load is in flight or before any location is known. Only
        // those that pass set refreshing (and a reload clears cursor), then loading.
        val canLoad = Predicate<Unit> { !loading && latitude != null && longitude != null }
        // The per-branch doOnNext runs before kStartUpdate, so refreshing and cursor are settled
        // before loading is set and before the io fetch reads cursor.
        @Suppress("CheckResult")
        Observable.merge(
                reloadSubject.filter(canLoad).doOnNext(LoadStateUpdater(LoadStateUpdater.kReload, this)),
                loadMoreSubject.filter(canLoad).doOnNext(LoadStateUpdater(LoadStateUpdater.kLoadMore, this)))
                .doOnNext(LoadStateUpdater(LoadStateUpdater.kStartUpdate, this))
                .observeOn(Schedulers.io())
                .flatMap({
                    // A missing store and a missing key both read as false.
                    val realPeople = UserSession.kv?.getBoolean("kRealPeople", false) ?: false
                    // latitude and longitude are read again here at fetch time; canLoad has
                    // already checked that both are non-null.
                    feedUseCase.banliaoApi.api.getFeed(latitude!!, longitude!!, cursor, realPeople)
                            .onErrorResumeNext(ObservableErrorMapperS2)
                            .onErrorResumeNext(LoadFeedErrorHandler(this))
                })
                .doOnNext { response ->
                    if (refreshing) {
                        // Only reload pages overwrite the saved response, so what the next start
                        // reads is a first page.
                        feedUseCase.feedLogger.put(feedUseCase.feedKey, GsonUtils.toJson(response))
                    }
                    // A response without pageInfo leaves hasMore and cursor as they were.
                    response.pageInfo?.let {
                        hasMore = it.hasNextPage
                        cursor = it.nextCursor
                    }
                    // loading is cleared only here, once a response reaches this step.
                    loading = false
                }
                .map(FeedListMapper.mergeListMapper)
                .autoDispose(this)
                .subscribe(::postItems)
    }

    private fun postCacheItems(items: List<FeedInfo>) {
        feedLiveData.postValue(FeedViewState(null, isCache = true, items = items))
    }

    /**
     * isReload carries the refreshing flag set by the request that produced this page; canLoad
     * blocks a new request while this one is loading.
     */
    private fun postItems(items: List<FeedInfo>) {
        feedLiveData.postValue(
            FeedViewState(
                null,
                isReload = refreshing,
                hasNextPage = hasMore,
                isCache = false,
                items = items))
    }

    /**
     * Coordinates are kept as Double strings, for example 31.23 becomes "31.23". They are set
     * before the reload fires so that canLoad can pass.
     */
    fun updateLocation(location: SLocation) {
        latitude = location.latitude.toString()
        longitude = location.longitude.toString()
        lastUpdateTime = TimeUtils.getNowMills()
        Timber.d("update location, lat: $latitude, lng: $longitude")
        reloadSubject.onNext(Unit)
    }

    /**
     * Turns a response into its item list, and null items give an empty list; the two shared
     * instances serve as plain map functions.
     */
    private class FeedListMapper private constructor(private val index: Int)
        : Function<FeedResponse, List<FeedInfo>> {

        override fun apply(response: FeedResponse): List<FeedInfo> {
            return response.items ?: emptyList()
        }

        companion object {
            val startListMapper = FeedListMapper(0)
            val mergeListMapper = FeedListMapper(1)
        }
    }

    /**
     * Applies one state change to the given view model, chosen by index; it is used as a doOnNext
     * step in the request pipeline.
     */
    private class LoadStateUpdater(private val index: Int,
                                   private val model: FeedViewModel)
        : Consumer<Unit> {

        override fun accept(t: Unit) {
            when (index) {
                kReload -> {
                    model.refreshing = true
                    // Dropping the cursor makes the next fetch start at the first page, while
                    // kLoadMore keeps it so the next page is fetched.
                    model.cursor = null
                    Timber.d("Reload ")
                }
                kLoadMore -> {
                    model.refreshing = false
                    Timber.d("Load More ")
                }
                kStartUpdate -> {
                    model.loading = true
                    Timber.d("Start Loading Feed")
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }

        companion object {
            const val kReload = 2
            const val kLoadMore = 1
            const val kStartUpdate = 0
        }
    }
}
