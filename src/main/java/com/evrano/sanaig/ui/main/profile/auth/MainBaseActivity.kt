package com.evrano.sanaig.ui.main.profile.auth

import com.evrano.sanaig.base.BaseActivity

/**
 * Base of the real-name screen: a BaseActivity with getLayoutId() and the loading dialog.
 */
abstract class MainBaseActivity : BaseActivity()
