/*
 * Shows the user's favored contacts in a pull-to-refresh list that FavContactViewModel fills. The
 * first load and every pull both call loadFavUsers, and one observer turns each posted state into
 * list contents or the end of the refresh spinner. A long press asks before removing an entry, and
 * a tap opens a peer-to-peer chat with that contact.
 */
package com.evrano.sanaig.ui.main.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.netease.nim.uikit.api.NimUIKit
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavContactFragment : Hilt_FavContactFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_collection
    }

    private val viewModel by viewModels<FavContactViewModel>()

    private lateinit var adapter: ContactAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ContactAdapter(R.layout.item_contact_collection, ArrayList())
        // Both views are looked up through this.view, which is already set once onViewCreated
        // runs.
        val recyclerView = this.view?.findViewById<View>(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_favorite)
        // The listener must return a Boolean, so let { true } opens the dialog and reports the
        // long click as handled.
        adapter.setOnItemLongClickListener { _, _, position -> showDeleteContact(position).let { true } }
        adapter.setOnItemClickListener { _, _, position -> contactItemClick(position) }
        val refreshLayout = this.view?.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout
        refreshLayout.setOnRefreshListener { loadFavContacts() }

        viewModel.viewState.observe(viewLifecycleOwner) {
            // Error is checked first, so a state that has an error never reaches the users branch.
            // Loading states change nothing and leave the spinner running.
            when {
                it.error != null -> {
                    refreshLayout.finishRefresh(false)
                }
                it.isLoading -> {}
                it.users != null -> {
                    // An empty list still lands here, because the view model maps a null list to
                    // an empty one, and the adapter then shows the empty_favorite view.
                    adapter.setList(it.users)
                    refreshLayout.finishRefresh()
                }
            }
        }
        // This first load is started after the observer is attached, so the fragment sees the
        // states it posts.
        loadFavContacts()
    }

    private fun loadFavContacts() {
        viewModel.loadFavUsers()
    }

    private fun showDeleteContact(position: Int) {
        val contact = adapter.getItem(position)
        showConfirm("删除", "是否要删除${contact.name}?", confirm = {
            adapter.data.remove(contact)
            adapter.notifyDataSetChanged()
        })
    }

    private fun contactItemClick(position: Int) {
        val contact = adapter.getItem(position)
        // The chat is opened with the contact's groupID as the session id.
        NimUIKit.startP2PSession(context, contact.groupID)
    }
}
