/*
 * Applies each history view state to the fragment: it hides loading, ends any refresh or load-more
 * indicator, shows the error message as a toast, then updates the list or the no-more-data flags.
 */
package app.inject.main.mycoin

import androidx.lifecycle.Observer
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryFragment
import com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryViewModel
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// 历史记录数据处理：观察者
class HistoryObserver constructor(
    private val fragment: MyCoinHistoryFragment
) : Observer<MyCoinHistoryViewModel.MyCoinHistoryViewState> {

    override fun onChanged(viewState: MyCoinHistoryViewModel.MyCoinHistoryViewState) {
        fragment.dismissLoading()

        val refreshLayout = fragment.requireView()
            .findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Both finish calls run for every state, because this one observer handles the results of
        // both refresh and load-more.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        viewState.error?.let { throwable ->
            ToastUtils.showShort(throwable.message)
        }

        // A null sections list leaves the list untouched. An empty list marks that there is no
        // more data, and on a reload it also disables load-more.
        viewState.sections?.also { sections ->
            if (sections.size > 0) {
                fragment.adapter.setList(sections)
            } else {
                refreshLayout.setNoMoreData(true)
                if (viewState.reload) {
                    refreshLayout.setEnableLoadMore(false)
                }
            }
        }
    }
}
