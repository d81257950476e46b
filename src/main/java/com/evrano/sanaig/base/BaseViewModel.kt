/*
 * Common parent for view models; adds nothing beyond AutoDisposeViewModel.
 */
package com.evrano.sanaig.base

abstract class BaseViewModel : AutoDisposeViewModel()
