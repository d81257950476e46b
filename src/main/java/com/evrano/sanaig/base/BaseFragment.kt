package com.evrano.sanaig.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.pay.ui.LoadingDialog
import autodispose2.ScopeProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.elvishew.xlog.XLog
import com.lxj.xpopup.XPopup

abstract class BaseFragment : Fragment() {
    private var loadingDialog: LoadingDialog? = null

    // 作用域在视图生命周期 ON_DESTROY 时结束
    val destroyScope
        // Both scopes read viewLifecycleOwner on each access, which throws unless the view
        // exists, so touch them only between onCreateView and onDestroyView.
        get() = AndroidLifecycleScopeProvider.from(
            viewLifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        )

    val viewScope
        get() = AndroidLifecycleScopeProvider.from(viewLifecycleOwner)

    fun scopeProvider(): ScopeProvider = viewScope

    fun viewScopeProvider(): ScopeProvider = viewScope

    override fun onAttach(context: Context) {
        super.onAttach(context)
        XLog.i(javaClass.simpleName + ":onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.i(javaClass.simpleName + ":onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is ignored; the view always comes from getLayoutId().
        super.onCreateView(inflater, container, savedInstanceState)
        XLog.i(javaClass.simpleName + ":onCreateView")
        // Pass false because the fragment manager attaches the returned view to the container
        // itself.
        val view = LayoutInflater.from(context).inflate(getLayoutId(), container, false)
        // A clickable root consumes touches on empty areas, so they never reach views lying
        // underneath.
        view.isClickable = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        XLog.i(javaClass.simpleName + ":onViewCreated")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        XLog.i(javaClass.simpleName + ":onViewStateRestored")
    }

    override fun onStart() {
        super.onStart()
        XLog.i(javaClass.simpleName + ":onStart")
    }

    override fun onResume() {
        super.onResume()
        XLog.i(javaClass.simpleName + ":onResume")
    }

    override fun onPause() {
        super.onPause()
        XLog.i(javaClass.simpleName + ":onPause")
    }

    override fun onStop() {
        super.onStop()
        XLog.i(javaClass.simpleName + ":onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        XLog.i(javaClass.simpleName + ":onDestroyView")
        // Runs after super; override to drop view references so they are not held once the view is
        // gone. The default does nothing.
        clearViews()
        // A loading dialog still showing would outlive the view and leak its window.
        dismissLoading()
    }

    open fun clearViews() {}

    override fun onDestroy() {
        super.onDestroy()
        XLog.i(javaClass.simpleName + ":onDestroy")
    }

    override fun onDetach() {
        super.onDetach()
        XLog.i(javaClass.simpleName + ":onDetach")
    }

    // The dialog itself: screens whose showLoading is a reload hook (the income ones) still show it here.
    open fun showLoading() = showLoadingDialog()

    fun showLoadingDialog() {
        if (loadingDialog == null) {
            // requireContext throws if the fragment is not attached, so call this only while
            // attached.
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.run {
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    open fun hideLoading() = dismissLoading()

    fun dismissLoading() {
        loadingDialog?.run {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /** A confirm popup with [title] and [content]; [confirm] runs when the user confirms. */
    fun showConfirm(title: String, content: String, confirm: () -> Unit) {
        XPopup.Builder(requireContext()).asConfirm(title, content) { confirm() }.show()
    }

    abstract fun getLayoutId(): Int
}
