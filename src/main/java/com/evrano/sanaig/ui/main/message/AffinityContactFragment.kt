/*
 * Shows the friend list as a refreshable list, loading it through the view model's UserUseCase and
 * rendering the state held in the view model's LiveData. loadContacts pushes states into viewState
 * from a background thread. The observer set up in onViewCreated turns those states into
 * refresh-indicator and list updates. Tapping a row opens the contact info screen for that user's
 * id. The adapter field is assigned only in onViewCreated, so loadContacts and the observer rely
 * on that having run first.
 */
package com.evrano.sanaig.ui.main.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import autodispose2.autoDispose
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import shared.app.core.ui.main.message.AffinityContactViewState

@AndroidEntryPoint
class AffinityContactFragment : Hilt_AffinityContactFragment() {

    val viewModel: AffinityContactViewModel by viewModels()
    lateinit var adapter: ContactAdapter

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_affinity_contact
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts empty and shows layout_empty until a user list arrives.
        adapter = ContactAdapter(R.layout.item_affinity_contact, mutableListOf())
        (this.view?.findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.setOnItemClickListener { _, _, position ->
            ContactInfoFragment.startContactInfo(requireContext(), adapter.getItem(position).userId)
        }
        (this.view?.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout).setOnRefreshListener {
            loadContacts()
        }
        // The refresh spinner stops on any non-loading state, including errors. The list is
        // replaced only when a state carries users, so loading and error states leave the shown
        // rows as they are.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            if (!state.isLoading) {
                (this.view?.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
            }
            state.users?.let { adapter.setList(it) }
        }
        loadContacts()
    }

    fun loadContacts() {
        // The chain starts on the io scheduler, which is why state changes use postValue rather
        // than setting the value directly.
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                viewModel.viewState.postValue(AffinityContactViewState(isLoading = true))
            }
            .flatMap {
                viewModel.userUseCase.getFriendList()
                    .onErrorResumeNext {
                        viewModel.viewState.postValue(AffinityContactViewState(isLoading = false, error = it))
                        Observable.never()
                    }
            }
            .map {
                // A response without users becomes an empty list, which clears the adapter and
                // brings up the empty view.
                it.users ?: listOf()
            }
            .autoDispose(viewModel)
            .subscribe {
                viewModel.viewState.postValue(AffinityContactViewState(isLoading = false, users = it))
            }
    }
}
