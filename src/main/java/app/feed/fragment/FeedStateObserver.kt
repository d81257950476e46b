/*
 * Applies each FeedViewState to the feed adapter and refresh layout. Cache states replace the list
 * at once and leave loading and paging untouched. Other states first hide loading, then handle an
 * error, a reload that clears and refills the list, or an appended page, in that order. After a
 * non-cache state, a one-time flag in UserSession may open a RedpackDialog whose action leads on
 * to the RewordDialog.
 */
package app.feed.fragment

import androidx.lifecycle.Observer
import app.storage.UserSession
import com.evrano.sanaig.ui.main.RedpackDialog
import com.evrano.sanaig.ui.main.feed.FeedFragment
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import kotlinx.android.synthetic.main.fragment_feed.*

class FeedStateObserver<T>(private val feedFragment: FeedFragment) :
    Observer<Any> {

    override fun onChanged(state: Any) {
        // Any other type throws ClassCastException here.
        state as FeedViewState
        if (state.isCache) {
            feedFragment.adapter.data.clear()
            state.items?.also {
                feedFragment.adapter.addData(it)
            }
        } else {
            feedFragment.hideLoading()
            when {
                // The error branch wins over isReload, and the current items stay on screen.
                state.error != null -> {
                    timber.log.Timber.e(state.error)
                    ToastUtils.showShort(state.error.message)
                }

                state.isReload -> {
                    // The no-more-data flag is reset before the new page decides it again.
                    feedFragment.adapter.data.clear()
                    feedFragment.refreshLayout.setNoMoreData(false)
                    when {
                        // Null items leave the list empty after a reload.
                        state.items == null -> {

                        }

                        state.items.isEmpty() -> {
                            feedFragment.refreshLayout.setNoMoreData(true)
                        }

                        else -> {
                            // For example, a reload with 20 items and hasNextPage false shows 20
                            // rows and marks the footer as having no more data.
                            if (!state.hasNextPage) {
                                feedFragment.refreshLayout.setNoMoreData(true)
                            }
                            feedFragment.adapter.addData(state.items)
                        }
                    }
                }

                else -> {
                    // Append path: items are added after the existing rows.
                    when {
                        state.items == null -> {

                        }

                        state.items.isEmpty() -> {
                            // In this observer, finishLoadMore is called only for an empty page.
                            feedFragment.refreshLayout.finishLoadMore()
                            feedFragment.refreshLayout.setNoMoreData(true)
                        }

                        else -> {
                            if (!state.hasNextPage) {
                                feedFragment.refreshLayout.setNoMoreData(true)
                            }
                            feedFragment.adapter.addData(state.items)
                        }
                    }
                }
            }

            // The red-pack dialog is shown once, only after a load without error
            UserSession.run {
                // Reached for reload and append states but never for cache states; a null kv skips
                // the dialog.
                if (state.error == null && kv?.getBoolean("kShowRedPack", false) == true) {
                    // The flag is cleared before the dialog is built, so a later state cannot open
                    // it again.
                    kv?.putBoolean("kShowRedPack", false)
                    feedFragment.requireContext()
                    val popupInfo = com.lxj.xpopup.core.PopupInfo()
                    popupInfo.isDestroyOnDismiss = true
                    // The dialog must be closed from inside; a touch outside does not dismiss it.
                    popupInfo.isDismissOnTouchOutside = false
                    val dialog: BasePopupView = RedpackDialog(
                        feedFragment.requireContext(),
                        gender,
                        ShowRewordDialogAction(feedFragment)
                    )
                    dialog.popupInfo = popupInfo
                    dialog.show()
                }
            }

        }

    }
}
