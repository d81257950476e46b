/*
 * Screen opened by route that hands its action string to TaskActionViewModel and lets
 * TaskActionObserver react to the result. The observer is registered in onCreate before the first
 * load, so a posted result already has a listener.
 */
package com.evrano.sanaig.ui.main.task

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseActivity
import app.inject.main.task.TaskActionObserver
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * 根据路由传入的 action 执行对应的任务
 */
@AndroidEntryPoint
@Route(path = "/app/task/router")
class TaskActionActivity : Hilt_TaskActionActivity() {

    @Autowired(name = "action")
    @JvmField
    var action: String? = null

    private val viewModel: TaskActionViewModel by viewModels()

    fun loadData() {
        // A missing action has nothing to run, so the activity just closes.
        action?.let { viewModel.castCommandToView(it) } ?: finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.actionResult.observe(this@TaskActionActivity,
            TaskActionObserver(this@TaskActionActivity))

        Timber.d(action)
        loadData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before inject so the router fills action from the new intent rather
        // than the old one.
        setIntent(intent)
        ARouter.getInstance().inject(this@TaskActionActivity)
        loadData()
    }

    override fun getLayoutId(): Int = R.layout.activity_task_action
}
