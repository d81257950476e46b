/*
 * Feed screen. onViewCreated sets the title and city and attaches the adapter, then wires the
 * real-people switch, location events, refresh, load-more and item taps to listener classes that
 * receive this fragment. It also observes viewModel.feedLiveData through FeedStateObserver.
 * onStart asks for fine location permission and passes the result to CheckGrantFunction.
 * showNoPermission swaps the list for a prompt, and hideLoading ends both refresh states.
 */
package com.evrano.sanaig.ui.main.feed

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.storage.UserSession
import app.session.FeedConfig
import app.feed.fragment.CheckGrantFunction
import app.feed.fragment.FeedStateObserver
import app.shared.core.ui.main.feed.ItemChildClickListener
import app.shared.core.ui.main.feed.ItemClickListener
import app.shared.core.ui.main.feed.ItemLongClickListener
import app.shared.core.ui.main.feed.LoadMoreListener
import app.shared.core.ui.main.feed.LocationChangeObserver
import app.shared.core.ui.main.feed.RealPeopleCheckListener
import app.shared.core.ui.main.feed.RefreshListener
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.evrano.sanaig.library.model.FeedInfo
import com.evrano.sanaig.library.model.SLocation
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.tbruyelle.rxpermissions3.RxPermissions
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils
import autodispose2.AutoDispose

class FeedFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_feed
    }

    /**
     * 是否已经触发过权限申请，如果触发过，将不在触发权限申请
     */
    var permissionRequested = false

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FeedAdapter

    val noPermissionTag = "nopermission"

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so it
     * outlives configuration changes; the factory receives a new FeedConfig.
     */
    val viewModel by lazy {
        ViewModelProvider(this, FeedViewModelFactory(FeedConfig())).get(
            FeedViewModel::class.java
        )
    }

    /**
     * Inflated once per fragment instance with no parent, so showNoPermission can check its parent
     * to avoid adding it twice.
     */
    private val noPermissionView by lazy {
        val view = View.inflate(context, R.layout.no_permission, null)
        view.tag = noPermissionTag
        view
    }

    /**
     * Looked up again on each access through requireView, so it only works while the fragment's
     * view exists.
     */
    private val navTitle: TextView
        get() = requireView().findViewById<CommonTitleBar>(R.id.titleBar).findViewById<TextView>(
            com.netease.yunxin.nertc.ui.R.id.tv_nav_title
        )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with trackScreen in onResume by the same simple class name.
        AnalyticsTracker.instance.endPage(FeedFragment::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setDarkMode(requireActivity().window)
        AnalyticsTracker.instance.trackScreen(pageName, FeedFragment::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        if (!permissionRequested && !UserSession.isShowNewUserPage) {
            // 未申请过时申请定位权限
            val rxPermissions = RxPermissions(this)
            rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable<Boolean>(scopeProvider()))
                .subscribe(CheckGrantFunction(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navTitle.text = getString(R.string.app_title)
        // When the city is blank, tv_city keeps the text from its layout.
        if (UserSession.city.isNotBlank()) {
            val tv = requireView().findViewById<TextView>(R.id.tv_city)
            tv.text = UserSession.city
        }
        adapter = FeedAdapter(R.layout.item_feed, mutableListOf<FeedInfo>())
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        // Registering btn_hi is needed for ItemChildClickListener to receive taps on it.
        adapter.addChildClickViewIds(R.id.btn_hi)
        val realPeople = requireView().findViewById<Switch>(R.id.switch_real_people)
        // If kv is null, or the "kRealPeople" key is missing, the switch starts unchecked.
        realPeople.isChecked = UserSession.kv?.getBoolean("kRealPeople", false) ?: false
        realPeople.setOnCheckedChangeListener(RealPeopleCheckListener(this))
        // 监听位置变化
        LiveEventBus.get("LocationChange", SLocation::class.java)
            .observe(viewLifecycleOwner, LocationChangeObserver(this))

        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener(RefreshListener(this))
        refreshLayout.setOnLoadMoreListener(LoadMoreListener(this))

        adapter.setOnItemClickListener(ItemClickListener)
        adapter.setOnItemLongClickListener(ItemLongClickListener(this))
        adapter.setOnItemChildClickListener(ItemChildClickListener(this))

        viewModel.feedLiveData.observe(
            viewLifecycleOwner,
            FeedStateObserver<Any>(this)
        )
    }

    private val pageName: String = "Feed"

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * 显示没有权限提示信息
     */
    fun showNoPermission() {
        timber.log.Timber.e("no permission")
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.top_container).visibility =
            View.GONE
        // The parent check makes repeated calls add the prompt only once. Its height of 0 with
        // weight 1 gives it the space left in ll_container along a vertical layout.
        if (noPermissionView.parent == null) {
            requireView().findViewById<LinearLayout>(R.id.ll_container).addView(
                noPermissionView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    1f
                )
            )

            // The button lives inside noPermissionView, so requireView can find it only after the
            // prompt has been added.
            val btn = requireView().findViewById<Button>(R.id.button_open_location)
            btn.setOnClickListener(LocationSettingsClickListener)
        }
    }

    /**
     * Every hideLoading call also ends pull-to-refresh and load-more through refreshData.
     */
    override fun hideLoading() = refreshData()

    fun refreshData() {
        dismissLoading()
        // Both finish calls run, so whichever gesture started the load is ended.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }
}
