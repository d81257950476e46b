package com.evrano.sanaig.base

import autodispose2.ScopeProvider

/**
 * BaseFragment in the form its list screens use it: the view scope as a property.
 */
abstract class AbstractBaseListFragment : BaseFragment() {

    val scopeProvider: ScopeProvider get() = scopeProvider()
}
