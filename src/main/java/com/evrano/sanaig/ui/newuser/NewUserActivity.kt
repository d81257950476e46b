/*
 * Shows a stack of nearby user cards that a new user can swipe or tap through. Each like or ignore
 * is logged as an analytics event, and liking a user who has an imId also sends a hitting message.
 * Swipes reach this activity because it is the card view's fling listener, and button taps reach
 * it because it is the adapter's FeedCardListener. On start it asks for fine location. Feed data
 * arrives through the view model's viewState and FeedStateObserver.
 */
package com.evrano.sanaig.ui.newuser

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.signal.HittingMessageUtil
import app.analytics.AnalyticsTracker
import app.newuser.ui.CallbackConsumer
import app.newuser.ui.CardFinishClickListener
import app.newuser.ui.FeedCardAdapter
import app.newuser.ui.FeedCardListener
import app.newuser.ui.FeedStateObserver
import app.newuser.ui.GrantResultHandler
import app.newuser.ui.TitleBarSkipListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseActivity
import com.evrano.sanaig.library.model.FeedInfo
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.utils.ui.SwipeAdapterView
import dagger.hilt.android.AndroidEntryPoint
import autodispose2.AutoDispose
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.XLog
import com.evrano.sanaig.ui.main.feed.LocationSettingsClickListener
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_new_user_v.*
import kotlinx.android.synthetic.main.new_user_feed_deny_layout.*

@AndroidEntryPoint
@Route(path = "/app/newuser")
class NewUserActivity :
    Hilt_NewUserActivity(),
    FeedCardListener,
    SwipeAdapterView.OnFlingListener {



    // onStart requests the location permission only while this is false.
    var permissionRequested = false

    val noPermissionTag: String = "nopermission"

    // The view is inflated once, on first use. showNoPermission attaches it only while it has no
    // parent, so repeated calls add it at most once.
    val noPermissionView by lazy {
        val view = View.inflate(this, R.layout.new_user_feed_deny_layout, null)
        view.tag = noPermissionTag
        view
    }

    val navTitle by lazy { titleBar.findViewById(com.netease.yunxin.nertc.ui.R.id.tv_nav_title) as TextView }

    val cardAdapter = FeedCardAdapter()
    val viewModel by viewModels<NewUserViewModel>()


    // Grows the like or ignore button while the card is dragged.
    override fun onScroll(selectedView: View, progress: Float, scrollXProgress: Float) {
        val ig = selectedView.findViewById<ImageView>(R.id.button_ignore)
        val like = selectedView.findViewById<ImageView>(R.id.button_like)
        // A positive left edge means the card has moved right, toward a like; otherwise the ignore
        // button grows. Both buttons scale as 1 + 0.2 × progress, so a progress of 0.5 gives 1.1
        // and a progress of 1 gives 1.2.
        if (selectedView.left > 0) {
            like.scaleX = (1 + progress * 0.2).toFloat()
            like.scaleY = (1 + progress * 0.2).toFloat()
            return
        }

        ig.scaleX = (1 + progress * 0.2).toFloat()
        ig.scaleY = (1 + progress * 0.2).toFloat()
    }

    override fun onLeftCardExit(dataObject: Any?) {
        // A card leaving to the left counts as an ignore, the same as onIgnore.
        if (dataObject != null && dataObject is FeedInfo) {
            //Do something on the left!
            val card = dataObject.content?.user
            // A feed with no content or no user is skipped without logging.
            card?.run { ignoreUser(this) }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_user_v
    }

    override fun onIgnore(adapter: FeedCardAdapter, position: Int) {
        // The top card is swiped off first. The bounds check then keeps getItem within the
        // adapter's count, and the ignore is logged only for a FeedInfo that has a user.
        recyclerView.swipeCard(1, 280)
        if (position < adapter.count) {
            val item = adapter.getItem(position)
            if (item is FeedInfo) {
                val card = item.content?.user
                card?.run { ignoreUser(this) }
            }
        }
    }


    override fun onAdapterAboutToEmpty(itemsInAdapter: Int) {
    }

    override fun onLike(adapter: FeedCardAdapter, position: Int) {
        // Follows the same flow as onIgnore but passes the other swipeCard direction value and
        // ends in likeUser.
        recyclerView.swipeCard(0, 280)
        if (position < adapter.count) {
            val item = adapter.getItem(position)
            if (item is FeedInfo) {
                val card = item.content?.user
                card?.run { likeUser(this) }
            }
        }
    }

    override fun onRightCardExit(dataObject: Any?) {
        // A card leaving to the right counts as a like, the same as onLike.
        if (dataObject != null && dataObject is FeedInfo) {
            val card = dataObject.content?.user
            card?.run { likeUser(this) }
        }
    }

    // Tracks card_ignore_user. user_id is added only when the id is non-empty, so the event is
    // still tracked without it.
    fun ignoreUser(user: User) {
        XLog.d("ignoreUser: ${user.id}")
        val eid = user.id
        val param = mutableMapOf<String, Any>()
        if (!eid.isNullOrEmpty()) {
            param["user_id"] = eid
        }
        AnalyticsTracker.instance.trackEvent("card_ignore_user", param)
    }

    fun likeUser(user: User) {
        XLog.d("likeUser: ${user.id}")

        val eid = user.id
        val param = mutableMapOf<String, Any>()
        if (!eid.isNullOrEmpty()) {
            param["user_id"] = eid
        }
        AnalyticsTracker.instance.trackEvent("card_like_user", param)

        // Only users with an imId get a hitting message. Both callbacks are empty, so success or
        // failure has no effect here.
        user.imId?.run {
            XLog.d("sendHitting")
            HittingMessageUtil.sendHittingMessage(this, {}) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navTitle.text = "她们在附近"

        titleBar.rightTextView.text = "跳过"

        // Because the activity serves as both listeners, swipes and button taps both end in
        // likeUser or ignoreUser.
        recyclerView.setFlingListener(this)
        cardAdapter.listener = this

        recyclerView.setAdapter(cardAdapter)
        titleBar.setListener(TitleBarSkipListener(this))
        button_finish.setOnClickListener(CardFinishClickListener(this))
        viewModel.viewState.observe(this, FeedStateObserver(this))
    }

    override fun onStart() {
        super.onStart()
        if (!permissionRequested) {
            // The request runs on the io scheduler and its result reaches GrantResultHandler on
            // the main thread. AutoDispose ends the subscription with the activity's scope.
            RxPermissions(this).request(android.Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable<Boolean>(scopeProvider))
                .subscribe(CallbackConsumer(GrantResultHandler(this)))
        }
    }

    fun showNoPermission() {
        timber.log.Timber.e("no permission")

        layout_card.visibility = View.GONE
        if (noPermissionView.parent == null) {
            // A height of 0 lets the top and bottom constraints size the view, so it fills the
            // space from below the title bar to the bottom of the container.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, 0
            )
            layoutParams.topToBottom = com.netease.yunxin.nertc.ui.R.id.titleBar
            layoutParams.bottomToBottom = com.netease.nim.uikit.R.id.container
            container.addView(noPermissionView, layoutParams)
            button_open_location.setOnClickListener {
                // If location services are on, the missing piece is the app's permission, so the
                // app details screen opens. Otherwise the system location settings open, with
                // FLAG_ACTIVITY_NEW_TASK because the application context starts the activity.
                if (LocationSettingsClickListener.isLocationEnabled()) {
                    PermissionUtils.launchAppDetailsSettings()
                } else {
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).run {
                        Utils.getApp().startActivity(addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            }
        }
    }

    override fun removeFirstObjectInAdapter(v: View) {
        // This runs as the top card leaves. The size check avoids removeAt on an empty list, and
        // once no cards remain the finish layout replaces the card stack.
        if (cardAdapter.items.size > 0) {
            cardAdapter.items.removeAt(0)
            cardAdapter.notifyDataSetChanged()
        }
        if (cardAdapter.isEmpty) {
            layout_card.visibility = View.GONE
            layout_finish.visibility = View.VISIBLE
        }
    }
    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
