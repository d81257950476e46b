package com.evrano.sanaig.common.analytics.page

import app.analytics.AnalyticsTracker

/** Page start and end as some screens call them: the app's analytics tracker. */
object PageTracker {
    fun onPageStart(name: String, page: String) = AnalyticsTracker.instance.trackScreen(name, page)

    fun onPageEnd(page: String) = AnalyticsTracker.instance.endPage(page)
}
