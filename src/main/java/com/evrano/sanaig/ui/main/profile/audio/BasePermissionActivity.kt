package com.evrano.sanaig.ui.main.profile.audio

import com.evrano.sanaig.base.BaseActivity

/**
 * Base of the voice-intro recorder: a BaseActivity (loading dialog, layout); the screen asks for
 * its runtime permissions itself.
 */
abstract class BasePermissionActivity : BaseActivity()
