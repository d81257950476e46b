/*
 * Lists blacklisted accounts from the NIM friend service, fetching their user info in pages and
 * appending each page to the adapter as its callback arrives. loadBlackList runs on view creation
 * and on each pull-to-refresh, clearing the list first. loadGeneration ties each callback to the
 * load that started it, so success results from an older load are dropped once a newer one begins.
 * Tapping a row opens the user info screen for that account.
 */
package com.evrano.sanaig.ui.main.message

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

@AndroidEntryPoint
class BlackListFragment : BaseFragment() {

    lateinit var adapter: BlackListAdapter
    val pageSize: Int = 100
    private var loadGeneration = 0

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_black_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BlackListAdapter(R.layout.item_black_list, mutableListOf())
        (this.view?.findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        // Long presses are consumed with no action.
        adapter.setOnItemLongClickListener { _, _, _ ->
            true
        }
        adapter.setOnItemClickListener { _, _, position ->
            UserInfoActivity.startUserInfo(
                requireContext(),
                adapter.getItem(position).account,
                null
            )
        }
        (this.view?.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout).setOnRefreshListener {
            loadBlackList()
        }
        loadBlackList()
    }

    fun loadBlackList() {
        val blacklist = NIMClient.getService(FriendService::class.java).blackList
        val totalCount = blacklist.size
        // Clearing before fetching keeps rows from a previous load out of the new pages.
        adapter.setList(null)
        // Each call bumps the counter and captures its value, and the callbacks compare against it
        // later.
        val generation = ++loadGeneration
        if (totalCount > 0) {
            // user info is fetched in pages of pageSize accounts
            val totalPages = (totalCount / pageSize) + 1
            for (page in 0 until totalPages) {
                val fromIndex = page * pageSize
                val toIndex = min(pageSize + fromIndex, totalCount)
                val sublist = blacklist.subList(fromIndex, toIndex)
                NIMClient.getService(UserService::class.java).fetchUserInfo(sublist)
                    .setCallback(object : RequestCallback<List<NimUserInfo?>?> {
                        override fun onSuccess(result: List<NimUserInfo?>?) {
                            // A success that belongs to an older load is ignored, leaving the
                            // current load's rows alone.
                            if (generation != loadGeneration) return
                            // Only the last page's success stops the refresh indicator, whatever
                            // order the pages finish in, so earlier pages may still be arriving.
                            if (page == totalPages - 1) {
                                (view?.findViewById<View>(R.id.refreshLayout) as? SmartRefreshLayout)?.finishRefresh()
                            }
                            // Null or empty results add nothing. Pages are appended in callback
                            // order, not page order.
                            if (result?.isNullOrEmpty() == false) {
                                adapter.addData(result as MutableList<NimUserInfo>)
                            }
                        }

                        // Failures stop the refresh indicator without checking the generation, and
                        // that page's accounts are simply absent from the list.
                        override fun onFailed(code: Int) {
                            (view?.findViewById<View>(R.id.refreshLayout) as? SmartRefreshLayout)?.finishRefresh()
                        }

                        override fun onException(exception: Throwable?) {
                            (view?.findViewById<View>(R.id.refreshLayout) as? SmartRefreshLayout)?.finishRefresh()
                        }
                    })
            }
        } else {
            (view?.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
        }
    }
}
