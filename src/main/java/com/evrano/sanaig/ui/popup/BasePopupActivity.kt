package com.evrano.sanaig.ui.popup

import com.evrano.sanaig.base.BaseActivity

/**
 * Base of screens that only host a popup: a BaseActivity shown with a translucent theme (set in
 * the manifest), so the screen below stays visible around the popup.
 */
abstract class BasePopupActivity : BaseActivity()
