package com.evrano.sanaig.ui.setting

import com.evrano.sanaig.base.BaseActivity

/**
 * Base of the settings screens: a BaseActivity with a title bar in its layout.
 */
abstract class SimpleActivity : BaseActivity()
