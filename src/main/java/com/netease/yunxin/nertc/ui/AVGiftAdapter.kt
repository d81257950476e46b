/*
 * Sets how many gifts one page shows; the pager and grid adapters both slice the list by it.
 */
package com.netease.yunxin.nertc.ui

internal const val COUNT_PER_PAGE = 4
